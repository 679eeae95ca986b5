/*
 * Builds a video ad for publishing. The user picks a video and, optionally, a cover through the
 * system document picker, and each file is uploaded with a progress bar while the returned URLs
 * are kept in fields. The user also enters a title of at most 20 characters and picks a category
 * from ClassAct, then nextStep checks the inputs, copies them into a PublishInfo and opens
 * PublishVideoAct. A draft arrives as a sticky EventBus PublishInfo and refills the form through
 * setValue. A Message with what 10010 resets it through fresh, and pausing cancels any upload by
 * its tag.
 */
package com.snail.card.publishvideo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.createcenter.DraftsAct;
import com.snail.card.databinding.FmPublishVideoBinding;
import com.snail.card.publishvideo.entity.PublishInfo;
import com.snail.card.publishvideo.entity.UploadVideoInfo;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.util.FileUtil;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishVideoFm extends BaseFragment<FmPublishVideoBinding> {
    /**
     * One tag shared by both the video and the cover uploads, so the single cancelByTag call in
     * onPause stops either of them.
     */
    private final String UPLOAD_VIDEO = "uploadVideo";
    /**
     * The title watcher enforces this limit, places the cursor at it after trimming and shows it
     * as the counter's denominator.
     */
    private final int TITLE_MAX_NUMBER = 20;
    /**
     * getClassify fills this with the children of every returned category, then scans them for the
     * draft's menuId.
     */
    private final List<ClassInfo.Data.Children> list = new ArrayList<>();
    /**
     * Set by a sticky draft event or created in nextStep, and set to null by fresh, so the next
     * publish starts from a new object.
     */
    private PublishInfo info;
    /**
     * The original URL from a video upload or a draft's adText; nextStep refuses to continue while
     * it is empty.
     */
    private String videoUrl;
    /**
     * Set to the video's thumbnail after a video upload and replaced by a later cover upload.
     */
    private String coverUrl;
    /**
     * The picked video file's length in bytes, as a string.
     */
    private String adSize;
    private String menuId;


    /**
     * Delivered on the main thread because fresh touches views; messages with any other what are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message message) {
        if (message.what == 10010) {
            fresh();
        }
    }

    /**
     * Because the event is sticky, the last posted PublishInfo is delivered as soon as init
     * registers, so a draft posted before this fragment exists still fills the form; a null model
     * is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onDataEvent(PublishInfo model) {
        if (model != null) {
            info = model;
            setValue();
        }
    }


    @Override
    public void init() {
        // The registration check avoids registering twice, which EventBus rejects with an
        // exception when init runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        vb.commonTitle.tvTitleText.setText(getString(R.string.ad_publish_video2));
        vb.commonTitle.tvTitleRight.setText(getString(R.string.drafts));
        vb.commonTitle.ivTitleLeft.setVisibility(View.GONE);
    }


    @Override
    public void initListener() {
        // 草稿
        vb.commonTitle.tvTitleRight.setOnClickListener(v -> ActivityUtils.startActivity(DraftsAct.class));
        // 下一步
        vb.tvNextStep.setOnClickListener(v -> nextStep());

        /*点击事件*/
        vb.llUpload.setOnClickListener(v -> toPhoto(2, "video/*"));
        vb.ivPlay.setOnClickListener(view -> {
            PreviewVideoAct.start(getContext(), videoUrl, coverUrl);
        });
        vb.tvEditVideo.setOnClickListener(v -> toPhoto(2, "video/*"));
        vb.tvEditCover.setOnClickListener(v -> toPhoto(1, "image/*"));
        vb.itemAdClassify.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), ClassAct.class), 5));


        /*判断输入框 字数*/
        vb.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is read before editing so the deletion can be placed relative to
                // the cursor.
                int selectionStart = vb.etTitle.getSelectionStart();
                int selectionEnd = vb.etTitle.getSelectionEnd();
                if (s.length() > TITLE_MAX_NUMBER) {
                    // Deletes the excess characters just before the selection end, so a single
                    // character typed past 20 is removed again; the field and cursor are then
                    // reset to the 20-character limit.
                    int excess = s.length() - TITLE_MAX_NUMBER;
                    // Worked example: typing a 21st character with the cursor at 21 gives excess 1
                    // and end max(21,1)=21, so s.delete(20,21) runs. If the cursor is at 0 with
                    // excess 3, max makes end 3, so the start index stays at 0 rather than going
                    // negative.
                    int end = Math.max(selectionEnd, excess);
                    s.delete(end - excess, end);
                    // setText calls this watcher again, but the text is now 20 long, so the
                    // trimming branch is skipped and setSelection(20) stays within range.
                    vb.etTitle.setText(s);
                    vb.etTitle.setSelection(TITLE_MAX_NUMBER);
                }
                int length = s.length();
                // For example, a 12-character title shows "12/20".
                vb.tvWordCount.setText(String.format(Locale.CHINESE, "%d/%d", length, TITLE_MAX_NUMBER));
            }
        });
    }

    // 下一步
    private void nextStep() {
        // The checks below run in order, and the first one that fails shows its toast and returns.
        // The custom tag is never checked, so it may be empty.
        String title = vb.etTitle.getText().toString();
        String menuName = vb.itemAdClassify.getTip().toString();
        String ad_tag = vb.itemCustomTag.getInput();
        String ad_url = vb.itemJumpConnection.getInput();
        if (StringUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort("请先上传视频");
            return;
        }
        if (StringUtils.isEmpty(coverUrl)) {
            ToastUtils.showShort("请先上传封面");
            return;
        }
        if (StringUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        // Rejects the placeholder tip that fresh sets, so a category must come from ClassAct or
        // from a matched draft.
        if (StringUtils.isEmpty(menuName) || "请选择".equals(menuName)) {
            ToastUtils.showShort("请选择广告类别");
            return;
        }
        if (StringUtils.isEmpty(ad_url)) {
            ToastUtils.showShort("请输入跳转链接");
            return;
        }
        // A draft's info is reused, so any fields this method does not overwrite keep their draft
        // values.
        if (info == null) {
            info = new PublishInfo();
        }
        info.companyId = App.getClientUser().getUserId();// 添加用户id
        info.adType = "VIDEO";
        info.typesetting = "ON";
        info.adText = videoUrl;// 视频链接
        info.sketch = coverUrl;// 素材缩略图
        info.adSize = adSize;
        // Line breaks are removed only here, after the 20-character limit, so the published title
        // can be shorter than the counter showed.
        info.adTitle = title.replace("\n", "").replace("\r", "");
        info.menuId = menuId;
        info.adTag = ad_tag;
        info.adUrl = ad_url;
        PublishVideoAct.start(getContext(), info);
    }

    /* 上传视频成功 设置*/
    public void upLoadSuccessSet() {
        // Replaces the upload prompt with the play button and edit row; fresh reverses all three.
        vb.llUpload.setVisibility(View.GONE);
        vb.ivPlay.setVisibility(View.VISIBLE);
        vb.rlEdit.setVisibility(View.VISIBLE);
    }

    // 上传视频
    private void uploadVideo(Uri uri) {
        // Converts the picked content Uri into a File so that its size can be read and it can be
        // uploaded.
        File file = FileUtil.uriToFileApiQ(uri, getContext());
        if (!file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        // The size is recorded before the upload starts, so it is set even if the upload then
        // fails.
        adSize = String.valueOf(file.length());
        showProgress("正在上传视频...");
        vb.progress.setVisibility(View.VISIBLE);
        NetRequest.uploadVideo(UPLOAD_VIDEO, file, "VIDEO", (currentSize, totalSize) ->
                new Thread(() -> ThreadUtils.runOnUiThread(() -> {
                    // The percentage uses long arithmetic so large files do not overflow int:
                    // 5,000,000 of 20,000,000 bytes gives 25. The update is skipped once the
                    // binding is gone.
                    if (vb != null && vb.progress != null) vb.progress.setProgress((int) (currentSize * 100L / totalSize));
                })).start(), new AbsRequestCallback<UploadVideoInfo>() {
            @Override
            public void onSuccess(UploadVideoInfo response) {
                vb.progress.setVisibility(View.GONE);
                hideProgress();
                // Only code 0 counts as success. The server's thumbnail becomes the cover until a
                // separate cover upload replaces it.
                if (response.code == 0) {
                    if (response.data != null) {
                        videoUrl = response.data.oraginalUrl;
                        coverUrl = response.data.thumbUrl;
                        Glide.with(mContext).load(response.data.thumbUrl)
                                .placeholder(R.drawable.img_placeholder).error(R.drawable.img_error).into(vb.rivCover);
                        upLoadSuccessSet();
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onError(String msg) {
                vb.progress.setVisibility(View.GONE);
                hideProgress();
                ToastUtils.showShort(msg);
            }
        });
    }

    // 上传视频封面
    private void uploadImage(Uri uri) {
        File file = FileUtil.uriToFileApiQ(uri, getContext());
        showProgress("正在上传封面...");
        vb.progress.setVisibility(View.VISIBLE);
        // Goes to the same upload call with type "COVER". On success only coverUrl changes, and
        // videoUrl and adSize stay as they were.
        NetRequest.uploadVideo(UPLOAD_VIDEO, file, "COVER", (currentSize, totalSize) ->
                        new Thread(() -> ThreadUtils.runOnUiThread(() ->
                                vb.progress.setProgress((int) (currentSize * 100L / totalSize)))).start(),
                new AbsRequestCallback<UploadVideoInfo>() {
                    @Override
                    public void onSuccess(UploadVideoInfo response) {
                        vb.progress.setVisibility(View.GONE);
                        hideProgress();
                        if (response.code == 0) {
                            if (response.data != null) {
                                coverUrl = response.data.oraginalUrl;
                                Glide.with(getActivity()).load(response.data.oraginalUrl)
                                        .placeholder(R.drawable.img_placeholder).error(R.drawable.img_error).into(vb.rivCover);
                            }
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        vb.progress.setVisibility(View.GONE);
                        hideProgress();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    // 点击上传封面 或视频
    public void toPhoto(int requestCode, String type) {
        // Without the storage permission, the method only asks for it and opens no picker, so the
        // user must tap again after granting.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        } else {
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content Uri that can be opened
            // as a stream, filtered by the given MIME type.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(type);
            startActivityForResult(intent, requestCode);
        }
    }

    // 响应上传视频
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including backing out of the category screen, shows the same
        // "nothing selected" toast.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://上传图片
                    uploadImage(data.getData());
                    break;
                case 2://上传视频
                    uploadVideo(data.getData());
                    break;
                case 5://上传 广告类别
                    // The returned menuId is kept for nextStep, and the name becomes the tip so
                    // that nextStep's category check passes.
                    menuId = data.getStringExtra("menuId");
                    String menuName = data.getStringExtra("menuName");
                    vb.itemAdClassify.setTip(menuName);
                    vb.itemAdClassify.setTipTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    break;
            }
        } else {
            ToastUtils.showShort("未选择");
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the sticky events stops a stale draft from being delivered again when the next
        // instance registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 设置 草稿 分类 链接 标签 ...
    private void setValue() {
        // Copies the draft's values into the fields that nextStep reads, so publishing a draft
        // without re-uploading keeps its URLs.
        videoUrl = info.adText;
        coverUrl = info.sketch;
        adSize = info.adSize;
        menuId = info.menuId;
        Glide.with(this).load(info.sketch).placeholder(R.drawable.img_placeholder).error(R.drawable.img_error).into(vb.rivCover);
        upLoadSuccessSet();
        // 标题
        vb.etTitle.setText(info.adTitle);
        //分类
        this.getClassify();
        //标签
        vb.itemCustomTag.setTip(info.adTag);
        //链接
        vb.itemJumpConnection.setTip(info.adUrl);
    }

    // 刷新数据
    public void fresh() {
        // With info null, the next nextStep builds a fresh PublishInfo instead of editing the old
        // draft.
        if (info != null) {
            info = null;
        }
        videoUrl = "";
        coverUrl = "";
        vb.llUpload.setVisibility(View.VISIBLE);
        vb.ivPlay.setVisibility(View.GONE);
        vb.rlEdit.setVisibility(View.GONE);
        vb.rivCover.setImageResource(R.drawable.bg_publish_video);
        vb.etTitle.setText("");
        // This placeholder is the value that nextStep treats as no category chosen.
        vb.itemAdClassify.setTip("请选择");
        vb.itemCustomTag.setTip("");
        vb.itemJumpConnection.setTip("");
    }


    /**
     * 获取视频分类列表
     */
    public void getClassify() {
        // Runs asynchronously. On code 0 it flattens every category's children into list, then
        // shows the name of the child whose codeId, as a string, equals the draft's menuId.
        NetRequest.getClassify("getClass", new AbsRequestCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo response) {
                if (response.code == 0) {
                    if (response.data != null) {
                        for (ClassInfo.Data data : response.data) {
                            list.addAll(data.children);
                        }
                        for (ClassInfo.Data.Children info : list) {
                            // The qualified field is needed because the loop variable shadows it.
                            // A missing draft or menuId matches no category.
                            if (PublishVideoFm.this.info != null && String.valueOf(info.codeId).equals(PublishVideoFm.this.info.menuId)) {
                                String menuName = info.codeValue;
                                vb.itemAdClassify.setTip(menuName);
                                vb.itemAdClassify.setTipTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancels any running video or cover upload under the shared tag when the fragment pauses.
        NetRequest.cancelByTag(UPLOAD_VIDEO);
    }


}
