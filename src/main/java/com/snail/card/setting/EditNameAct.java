/*
 * Checks a typed user name when save is tapped. The trimmed text must match checkName's pattern. A
 * passing name shows a toast and calls saveName, and a failing one shows an error toast.
 */
package com.snail.card.setting;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActEditNameBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EditNameAct extends BaseActivity<ActEditNameBinding> {

    @Override
    public void init() {
        //标题
        vb.commonTitle.tvTitleText.setText(getString(R.string.user_name));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());

        //保存
        vb.tvEditNameSave.setOnClickListener(view -> {
            // Trimming first means spaces at either end never count toward the length limit.
            String nameStr = vb.etEditNameUser.getText().toString().trim();
            boolean isName = checkName(nameStr);

            if (isName) {
                ToastUtils.showLong("保存");
                saveName();
            } else {
                ToastUtils.showLong("用户名不合法");
            }
        });
    }

    /**
     * 判断用户名是否合法
     *
     * @return true 合法
     */
    public static boolean checkName(String key) {
        // The whole string must be 2 to 10 characters, each a word character, hyphen or
        // underscore. With Java's default flags \w covers only ASCII letters, digits and
        // underscore, so "ab_1" passes while "a", an empty string and Chinese text fail.
        String regEx = "^[\\w-_]{2,10}$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(key);
        if (!m.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 去掉由2-10个字母、数字、下划线、横线或汉字组成的片段
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // For example, "ab!cd" leaves "!". A lone letter like "a" is kept, because runs shorter
        // than two do not match.
        String regEx = "[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{2,10}";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 存储名字
     */
    private void saveName() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
