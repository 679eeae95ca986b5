/*
 * Backs a list of company icons: each row shows one CompanyInfo's small picture, and tapping that
 * icon opens CollectionActivity for the company. getView reuses recycled rows through a holder
 * that keeps the icon view and its pending image request, so a reused row drops its old request
 * before starting the new one.
 */
package com.tortetro.cjg.seekgame.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.seekgame.company.model.CompanyInfo;
import com.tortetro.cjg.seekgame.recommend.CollectionActivity;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

import third.volley.toolbox.ImageLoader;

public class CompanyAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the owner's later changes to the list show up once the
     * adapter is told to refresh.
     */
    private List<CompanyInfo> mCompanyList;

    public CompanyAdapter(Context context, List<CompanyInfo> appList) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mCompanyList = appList;
    }


    @Override
    public int getCount() {
        return mCompanyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCompanyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to a company when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyHolder holder;
        final CompanyInfo info = mCompanyList.get(position);

        if (convertView == null) {
            holder = new CompanyHolder();
            convertView = inflater.inflate(R.layout.list_company_layout, null);

            holder.companyIcon = (ImageView) convertView.findViewById(R.id.companyIcon);
            convertView.setTag(holder);
        } else {
            holder = (CompanyHolder) convertView.getTag();
        }

        // A recycled row may still have a load running for the item it showed before; cancelling
        // it stops that late image from landing on this row.
        if (holder.icoRequest != null) {
            holder.icoRequest.cancelRequest();
        }

        holder.icoRequest = BitmapManager.showImg(info.getcPicSmall(), holder.companyIcon);

        // The listener is replaced on every bind so it captures the info for the current position,
        // not for the row's earlier item.
        holder.companyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CollectionActivity.class);
                intent.putExtra("id", info.getnCompanyId());
                intent.putExtra("company_name", info.getsCompanyName());
                // 30 makes CollectionActivity build its single-company list from the id extra.
                intent.putExtra("app_model", 30);
                mContext.startActivity(intent);
                // This cast requires the adapter to have been created with an Activity as its
                // context.
                ActivityTrans.rightInAnimation((Activity) mContext);
            }
        });


        return convertView;
    }

    /**
     * Per-row cache stored as the row view's tag.
     */
    private final class CompanyHolder {
        ImageView companyIcon;
        ImageLoader.ImageContainer icoRequest;
    }
}
