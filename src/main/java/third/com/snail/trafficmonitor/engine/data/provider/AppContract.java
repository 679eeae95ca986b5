package third.com.snail.trafficmonitor.engine.data.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 定义了表的内容URI和MIME类型
 */
public final class AppContract implements BaseColumns {

    /**
     * 内容提供者的授权
     */
    public static final String AUTHORITY = "com.snail.trafficmanager";

    /**
     * 内容URI
     */
    public static final Uri CONTENT_URI = new Uri.
            Builder().scheme(ContentResolver.SCHEME_CONTENT).
            authority(AUTHORITY).appendPath(AppContract.CONTENT_URI_PATH).build();

    /**
     * CONTENT_URI above reads this path through a qualified name because it is declared later.
     * That is legal only because a literal static final String is a compile-time constant.
     */
    public static final String CONTENT_URI_PATH = "apps";

    /**
     * 定义MIME类型
     */
    public static final String MIMETYPE_NAME = "com.snail.trafficmanager.provider";

    /**
     * 定义MIME类型
     */
    public static final String MIMETYPE_TYPE = "apps";

    /**
     * 私有构造函数,表示不需要实例化这个类
     */
    private AppContract() {}

}
