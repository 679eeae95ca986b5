package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tortetro.cjg.databinding.AccountSafeItemBinding;

/**
 * One row of the account-safety screen (account_safe_item): a title, a value beside it and, on
 * the avatar row, the user's picture.
 */
public class AccountSafeItem extends FrameLayout {

    private AccountSafeItemBinding binding;

    public AccountSafeItem(Context context) {
        this(context, null);
    }

    public AccountSafeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AccountSafeItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.photoView.getRoot().setVisibility(View.GONE);
    }

    public void setTitle(CharSequence title) {
        binding.accountSafeTitle.setText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        binding.accountSafeSubTitle.setText(subTitle);
    }

    /** Shows the picture at url on the row (the avatar row). */
    public void setPhoto(String url) {
        binding.photoView.getRoot().setVisibility(View.VISIBLE);
        binding.photoView.getRoot().setImageUrl(url);
    }
}
