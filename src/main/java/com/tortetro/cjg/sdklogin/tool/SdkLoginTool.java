package com.tortetro.cjg.sdklogin.tool;

import com.albedex.utils.CommonUtil;

/**
 * Input checks of the login screens, handed on to the login SDK's own.
 */
public class SdkLoginTool {

    /** a mainland mobile number: 11 digits starting with 1 */
    public static boolean isMobileFormat(String mobile) {
        return CommonUtil.isValidMobile(mobile);
    }
}
