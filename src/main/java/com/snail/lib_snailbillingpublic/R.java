package com.snail.lib_snailbillingpublic;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int cyrorel_error_code_unknown = 2131756091;
        public static final int cyrorel_error_code_52008 = 2131756072;
        public static final int cyrorel_error_code_52003 = 2131756070;
        public static final int cyrorel_error_code_52079 = 2131756074;
        public static final int cyrorel_error_code_52004 = 2131756071;
        public static final int cyrorel_error_code_10002 = 2131756057;
        public static final int cyrorel_error_code_10001 = 2131756056;
        public static final int cyrorel_error_code_13126 = 2131756063;
        public static final int cyrorel_error_code_410002 = 2131756068;
        public static final int cyrorel_error_code_13105 = 2131756059;
        public static final int cyrorel_error_code_20110 = 2131756066;
        public static final int cyrorel_error_code_14101 = 2131756064;
        public static final int cyrorel_error_code_52065 = 2131756073;
        public static final int cyrorel_error_code_13106 = 2131756060;
        public static final int cyrorel_error_code_1083 = 2131756058;
        public static final int cyrorel_error_code_52002 = 2131756069;

        public static final int cyrorel_error_code_13120 = 2131756062;

        public static final int cyrorel_error_code_13112 = 2131756061;

        public static final int cyrorel_error_code_54069 = 2131756077;

        public static final int cyrorel_error_code_54067 = 2131756076;

        public static final int cyrorel_error_code_54070 = 2131756078;

        public static final int cyrorel_error_code_54066 = 2131756075;

        public static final int cyrorel_error_code_56002 = 2131756080;

        public static final int cyrorel_error_code_56004 = 2131756082;

        public static final int cyrorel_error_code_56005 = 2131756083;

        public static final int cyrorel_error_code_56008 = 2131756085;

        public static final int cyrorel_error_code_56006 = 2131756084;

        public static final int cyrorel_error_code_56001 = 2131756079;

        public static final int cyrorel_error_code_56003 = 2131756081;

        public static final int cyrorel_error_code_56107 = 2131756089;

        public static final int cyrorel_error_code_56103 = 2131756087;

        public static final int cyrorel_error_code_56105 = 2131756088;

        public static final int cyrorel_error_code_56099 = 2131756086;

        private string() {
        }
    }
}
