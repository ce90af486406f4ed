/*
 * Application entry point that hands startup to the Tinker loader, enabling all patch types and
 * naming the delegate and loader classes by string.
 */
package com.victor.android.oa;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SimpleTinkerInApplication extends TinkerApplication{


	public SimpleTinkerInApplication() {
		super(ShareConstants.TINKER_ENABLE_ALL, "com.victor.android.oa.SimpleTinkerInApplicationLike",
				"com.tencent.tinker.loader.TinkerLoader", false);


	}
}
