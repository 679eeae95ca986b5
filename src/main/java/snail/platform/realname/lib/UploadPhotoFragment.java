/*
 * Photo upload screen: a row click records that row's type and view, a dialog offers camera or
 * gallery, and onActivityResult hands the resulting file path to toUploadPhoto. That method loads
 * the image, uploads it as base64 with the recorded type, and on success shows the bitmap in the
 * clicked row and adds the type to a set. When the set's size equals the row count, checkUpLoadNum
 * enables Submit, and Submit sends verifyPhoto and finishes the activity with VERRIFYING.
 */
package snail.platform.realname.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import snail.platform.realname.SnailRNSActivityResult;
import snail.platform.realname.util.Const;
import snail.platform.realname.util.DialogUtil;
import snail.platform.realname.util.ImageUtil;
import snail.platform.realname.util.LogUtils;
import snail.platform.realname.util.PhoneUtil;
import snail.platform.realname.util.ToastUtils;

/**
 * Shows the photo types from the cached config. Submit stays disabled until a photo of every row's
 * type has been uploaded, then asks the server to verify the photos.
 */
public class UploadPhotoFragment extends BaseFragment {

    private ListView listView;
    private UploadPhotoAdapter adapter;
    private List<UploadPhotoVo> mDataList;

    /**
     * Always equal to the size of upLoadTypes, so it counts distinct types rather than uploads.
     */
    private int upLoadNum = 0;  // 上传数量记录
    /**
     * A set, so uploading the same type again does not count twice: type 1 twice and type 2 once
     * give 2, not 3.
     */
    private Set<Integer> upLoadTypes = new HashSet<Integer>(); // 已上传的类型
    /**
     * Both are set on a row click and read later, when the picked photo comes back and when the
     * upload answers.
     */
    private int currentType;    // 当前类型
    private View currentItemView; // 当前View

    @Override
    protected int initLayout() {
        return getLayoutId("fragment_upload_photo");
    }

    @Override
    protected void initView(View view) {
        // 设置标题
        mActivity.setNavTitle(getStringId("upload_photo_title"));

        mActivity.titlebar.setOnToolbarClickListener(new CommonTitlebar.OnTitleBarClicked() {
            @Override
            public void onBackViewClicked() {
                mActivity.onBackPressed();
            }

            @Override
            public void onRightViewClicked() {
                // Submit is clickable only after checkUpLoadNum has enabled it.
                Map<String, String> params = ParamsFactory.getVerifyPhotoParams();
                RealNameApi.verifyPhoto(new FastJsonRequest<BaseResultBean>(params, BaseResultBean.class, createDialog("正在分析，请耐心等待...")) {
                    @Override
                    public void onResponse(BaseResultBean baseResultBean) {
                        // A successful verify request closes the screen with VERRIFYING as the
                        // result.
                        mActivity.setResult(SnailRNSActivityResult.VERRIFYING);
                        mActivity.finish();
                    }
                });
            }
        });

        mActivity.titlebar.showRightText(getStringId("common_title_submit"));
        mActivity.titlebar.unabledRightText();  // 不可点

        listView = (ListView) view.findViewById(getViewId("realname_upload_photo_listview"));
        // Depends on RealNameMainFragment having cached the type 1 config before this screen is
        // shown.
        mDataList = RealNameData.getInstance().getUploadPhotoType();

        adapter = new UploadPhotoAdapter(mDataList, mActivity);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                currentType = mDataList.get(i).type;
                currentItemView = view;
                choosePhoto();
            }
        });
    }

    /**
     * 验证上传照片数量
     */
    private void checkUpLoadNum() {
        // With 3 rows, Submit becomes clickable once all three types have been uploaded.
        if (upLoadNum == mDataList.size()) {    // 可提交
            mActivity.titlebar.abledRightText();
        }
    }

    /**
     * 选择上传照片的方式
     */
    public void choosePhoto() {
        final Dialog dialog = DialogUtil.createUpLoadPhotoDialog(getActivity());
        TextView camara = (TextView) dialog.findViewById(getViewId("photo_choose_camara"));
        TextView pic = (TextView) dialog.findViewById(getViewId("photo_choose_pic"));
        camara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The camera writes to the fixed temp path, which toUploadPhoto reads back when it
                // is given null.
                PhoneUtil.takePhoto(UploadPhotoFragment.this, Const.UploadPhotoTemp.UPLOAD_PHOTO_TYPE_TEMP);
            }
        });
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The picked image comes back as a content URI in onActivityResult.
                PhoneUtil.pickPic(UploadPhotoFragment.this);
            }
        });
    }

    /**
     * A null path means the photo came from the camera and sits at the upload temp path.
     */
    private void toUploadPhoto(String filePath) {
        // 加载本地图片
        if (null == filePath) {
            filePath = Const.UploadPhotoTemp.UPLOAD_PHOTO_TYPE_TEMP;
        }
        // ImageModel carries both the base64 string that is sent and the bitmap that is shown;
        // UPLOAD_PHOTO_TYPE_COMPRESS_TEMP is passed as the output file path.
        final ImageUtil.ImageModel imageModel = ImageUtil.getImageFromPath(mActivity, filePath, 0, 0, 0, Const.UploadPhotoTemp.UPLOAD_PHOTO_TYPE_COMPRESS_TEMP);
        final int uploadType = currentType; // another row may be chosen before the answer

        Map<String, String> params = ParamsFactory.getUploadPhotoParams(imageModel.bitmapStrBase64, currentType);
        RealNameApi.uploadPhoto(new FastJsonRequest<BaseResultBean>(params, BaseResultBean.class, createDialog("正在分析，请耐心等待...")) {
            @Override
            public void onResponse(BaseResultBean baseResultBean) {
                ImageView imageView = (ImageView) currentItemView.findViewById(getViewId("realname_upload_photo_item_image"));
                // With no bitmap the row keeps its example image, but the type still counts as
                // uploaded.
                if (null != imageModel.bitmap) {
                    imageView.setImageBitmap(imageModel.bitmap);
                }
                // Counts photo types uploaded successfully.
                upLoadTypes.add(uploadType);
                upLoadNum = upLoadTypes.size(); // 标识上传的数量，确定可点击
                checkUpLoadNum();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes fall through with no action.
        switch (requestCode) {
            // 拍照
            case PhoneUtil.REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_CANCELED) {
                    ToastUtils.showShort("您已取消拍照！");
                } else {
                    LogUtils.d("RequestCode======takephoto");
                    toUploadPhoto(null);
                }
                break;
            // 相册选图
            case PhoneUtil.REQUEST_PICK_PIC:
                if (resultCode == Activity.RESULT_CANCELED) {
                    ToastUtils.showShort("您已取消选择照片！");
                } else {
                    LogUtils.d("RequestCode======pickpic");
                    // The URI has to be resolved to a file path, because toUploadPhoto reads
                    // images by path.
                    Uri photoUri = data.getData();
                    String path = ImageUtil.getRealPath(mActivity, photoUri);
                    // Without a readable path the upload is skipped and the counts do not change.
                    if (null == path) {
                        ToastUtils.showShort("无法读取所选照片！");
                        break;
                    }
                    toUploadPhoto(path);
                }
                break;
        }
    }
}
