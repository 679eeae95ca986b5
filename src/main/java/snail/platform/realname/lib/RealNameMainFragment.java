/*
 * First real-name screen: it sends the init request and, on success, caches the per-type
 * configuration and the token in RealNameData, then loads the list of verification types. Choosing
 * a row opens VerificationFragment with that row's type. Any failure of the init request ends the
 * activity with SERVER_ERROR, so the type list is only fetched after init has succeeded.
 */
package snail.platform.realname.lib;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

import snail.platform.realname.SnailRNSActivityResult;
import snail.platform.realname.fastjson.JSON;
import snail.platform.realname.fastjson.JSONArray;
import snail.platform.realname.fastjson.JSONObject;
import snail.platform.realname.http.VolleyError;

public class RealNameMainFragment extends BaseFragment {

    private ListView listView;

    private List<AuthenticateTypeVo> mDatas;

    private AuthenticateTypeAdapter adapter;

    @Override
    protected int initLayout() {
        return getLayoutId("fragment_realname_main");
    }

    @Override
    protected void initView(View view) {
        // 设置标题
        mActivity.setNavTitle(getStringId("realname_main_title"));

        mActivity.titlebar.setOnToolbarClickListener(new CommonTitlebar.OnTitleBarClicked() {
            @Override
            public void onBackViewClicked() {
                mActivity.onBackPressed();
            }

            @Override
            public void onRightViewClicked() {

            }
        });

        listView = (ListView) view.findViewById(getViewId("realname_main_listview"));

        // Init is sent as soon as the view is built; its callbacks drive the rest of the screen.
        Map<String, String> params = ParamsFactory.getInitParams(mActivity);
        RealNameApi.init(new FastJsonRequest<ConfigTypesVo>(params, ConfigTypesVo.class) {
            @Override
            public void onResponse(ConfigTypesVo configTypesVo) {
                // The caches are filled before the type list is requested, so they are ready by
                // the time a user can pick a type.
                dataCache(configTypesVo.types);

                RealNameData.getInstance().setToken(configTypesVo.token);

                getTypeList();
            }

            @Override
            protected void onFaildResponse(String t) {
                super.onFaildResponse(t);
                // Both failure paths close the screen with SERVER_ERROR instead of leaving an
                // empty list on screen.
                mActivity.setResult(SnailRNSActivityResult.SERVER_ERROR);
                mActivity.finish();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                mActivity.setResult(SnailRNSActivityResult.SERVER_ERROR);
                mActivity.finish();
            }
        });
    }

    private void getTypeList() {
        Map<String, String> params = ParamsFactory.getTypeListParams();
        RealNameApi.getTypeList(params, new FastJsonListRequest<AuthenticateTypeVo>(AuthenticateTypeVo.class, createDialog("正在分析，请耐心等待...")) {
            @Override
            public void onResponse(List<AuthenticateTypeVo> list) {
                // The list is kept so a click can map its position back to a type value.
                mDatas = list;
                adapter = new AuthenticateTypeAdapter(list, mActivity);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Bundle bundle = new Bundle();
                        // VerificationFragment receives the chosen type under this key.
                        bundle.putInt("current_type_key", mDatas.get(i).type);
                        mActivity.setCurrentFragment(VerificationFragment.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * 缓存数据
     *
     * @param data
     */
    private void dataCache(String data) {
        // The types field is a JSON array in string form; each entry has a numeric type and a
        // config object. For example, an entry with type 1 and a config holding photos sets the
        // upload photo list, type 2 turns the whole config into a FaceRecognitionVo, and any other
        // type is skipped. If two entries share a type, the later one overwrites the earlier.
        JSONArray jsonArr = JSON.parseArray(data);
        for (int i = 0; i < jsonArr.size(); i++) {
            JSONObject jsonObject = jsonArr.getJSONObject(i);
            JSONObject json = jsonObject.getJSONObject("config");
            switch (jsonObject.getInteger("type")) {
                // 上传照片
                case 1:
                    List<UploadPhotoVo> mUploadPhotoType = JSON.parseArray(json.get("photos").toString(), UploadPhotoVo.class);
                    RealNameData.getInstance().setUploadPhotoType(mUploadPhotoType);
                    break;
                // 人脸识别
                case 2:
                    FaceRecognitionVo mFaceRecognitionVo = JSON.parseObject(json.toString(), FaceRecognitionVo.class);
                    RealNameData.getInstance().setFaceRecognitionVo(mFaceRecognitionVo);
                    break;
                default:
                    break;
            }
        }
    }

}
