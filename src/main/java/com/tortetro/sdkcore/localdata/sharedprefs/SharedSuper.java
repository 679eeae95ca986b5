package com.tortetro.sdkcore.localdata.sharedprefs;

import android.content.Context;

import com.tortetro.sdkcore.entry.SnailData;

/**
 * Base of SharedReader/Writer/Deleter: they work on the SDK's context.
 */
public class SharedSuper {
	protected Context context = SnailData.getInstance().getContext();
}
