/*
 * Shows the About screen. It fills the version label from the installed package's version name,
 * and when the agreement entry is tapped it opens a web view activity on the agreement URL string
 * resource.
 */
package com.tortetro.cjg.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ComUtil;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class AboutActivity extends SwipeBackActivity implements View.OnClickListener {
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		ActionBarUtils.makeLoginActionbar(this,getSupportActionBar(),R.string.about_action_bar_title);
		findViewById(R.id.agreenment).setOnClickListener(this);
		TextView mVersion = (TextView) findViewById(R.id.tv_version);
        String versionName = ComUtil.getVersionName(getPackageName(), this);
        mVersion.setText(getString(R.string.about_version,versionName));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.agreenment:
			Intent intent = new Intent(this,CommonWebViewActivity.class);
			// CommonWebViewActivity receives the page address under the "protocol" extra.
			intent.putExtra("protocol", getString(R.string.about_url));
			startActivity(intent);
			// This is called right after startActivity so that the custom enter and exit
			// animations replace the default transition for this launch.
			overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
			break;
		default:
			break;
		}
		
	}

}
