package snail.platform.realname;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int liveness_leftout = 2130772005;
        public static final int liveness_rightin = 2130772006;
        public static final int realname_progress_rotate = 2130772019;
        public static final int slide_bottom_in = 2130772022;
        public static final int slide_bottom_out = 2130772023;

        private anim() {
        }
    }

    public static final class array {
        public static final int detect_result = 2130903042;
        public static final int detect_type = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static final int prefer = 2130969370;
        public static final int ratio = 2130969440;

        private attr() {
        }
    }

    public static final class color {
        public static final int c000000 = 2131099721;
        public static final int c260000 = 2131099722;
        public static final int c26000000 = 2131099723;
        public static final int c2a2b2c = 2131099724;
        public static final int c626468 = 2131099725;
        public static final int c804dbd21 = 2131099726;
        public static final int ca5a7ab = 2131099727;
        public static final int cc3c5c8 = 2131099732;
        public static final int cdee1e6 = 2131099733;
        public static final int cdfdddd = 2131099734;
        public static final int ceb413d = 2131099735;
        public static final int cf2f4f6 = 2131099736;
        public static final int cf8f8f9 = 2131099737;
        public static final int cfafafa = 2131099738;
        public static final int cff4dbd21 = 2131099739;
        public static final int cffffff = 2131099740;
        public static final int htjc_main_bg = 2131099917;
        public static final int htjc_progress_color = 2131099918;
        public static final int htjc_round_color = 2131099919;
        public static final int htjc_title_bg = 2131099920;
        public static final int htjc_title_color = 2131099921;
        public static final int transparent = 2131100138;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165267;
        public static final int activity_vertical_margin = 2131165268;
        public static final int title_hight = 2131165847;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow_normal = 2131230835;
        public static final int arrow_pressed = 2131230836;
        public static final int bg_nothing = 2131230868;
        public static final int common_dialog_inner_background = 2131230933;
        public static final int common_dialog_inner_black_background = 2131230934;
        public static final int common_green_btn_selector = 2131230936;
        public static final int emblem_example = 2131230968;
        public static final int hand_example = 2131230984;
        public static final int htjc_anim_garrador_flickering = 2131230993;
        public static final int htjc_anim_garrador_succeed = 2131230994;
        public static final int htjc_blink_close = 2131230995;
        public static final int htjc_dark = 2131230996;
        public static final int htjc_down = 2131230997;
        public static final int htjc_hazy_blue = 2131230998;
        public static final int htjc_hazy_face = 2131230999;
        public static final int htjc_img_succeed_0 = 2131231000;
        public static final int htjc_img_succeed_1 = 2131231001;
        public static final int htjc_img_succeed_2 = 2131231002;
        public static final int htjc_img_succeed_3 = 2131231003;
        public static final int htjc_img_succeed_4 = 2131231004;
        public static final int htjc_img_succeed_5 = 2131231005;
        public static final int htjc_left = 2131231006;
        public static final int htjc_line2 = 2131231007;
        public static final int htjc_miaodaianim = 2131231008;
        public static final int htjc_miaodaianimblink = 2131231009;
        public static final int htjc_miaodaianimleft = 2131231010;
        public static final int htjc_miaodaianimnod = 2131231011;
        public static final int htjc_miaodaianimopenmouth = 2131231012;
        public static final int htjc_miaodaianimright = 2131231013;
        public static final int htjc_normal = 2131231014;
        public static final int htjc_openmouth_open = 2131231015;
        public static final int htjc_right = 2131231016;
        public static final int htjc_up = 2131231017;
        public static final int liveness_eye = 2131231231;
        public static final int liveness_eye_open_closed = 2131231232;
        public static final int liveness_head = 2131231233;
        public static final int liveness_head_down = 2131231234;
        public static final int liveness_head_left = 2131231235;
        public static final int liveness_head_pitch = 2131231236;
        public static final int liveness_head_right = 2131231237;
        public static final int liveness_head_up = 2131231238;
        public static final int liveness_head_yaw = 2131231239;
        public static final int liveness_layout_bottom_tips = 2131231240;
        public static final int liveness_layout_camera_mask = 2131231241;
        public static final int liveness_layout_head_mask = 2131231242;
        public static final int liveness_left = 2131231243;
        public static final int liveness_mouth = 2131231244;
        public static final int liveness_mouth_open_closed = 2131231245;
        public static final int liveness_phoneimage = 2131231246;
        public static final int liveness_right = 2131231247;
        public static final int liveness_surfacemask = 2131231248;
        public static final int main_head_attestation = 2131231295;
        public static final int main_icon_enter = 2131231296;
        public static final int main_takephoto_attestation = 2131231297;
        public static final int nfc_phone_nfcread = 2131231345;
        public static final int portrait_example = 2131231405;
        public static final int realname_progress_circle = 2131231421;
        public static final int red = 2131231422;
        public static final int selector_arrow = 2131231454;
        public static final int selector_item_select_background = 2131231456;
        public static final int selector_titlebar_common_background = 2131231466;
        public static final int text_cursor = 2131231719;
        public static final int titlebar_icon_return = 2131231727;
        public static final int verification_nfc = 2131231745;
        public static final int verification_scanphoto = 2131231746;
        public static final int verifictionicon_clean_selectcity = 2131231747;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_cancel = 2131296440;
        public static final int btn_layout = 2131296451;
        public static final int btn_set = 2131296461;
        public static final int detection_step_image = 2131296609;
        public static final int detection_step_linear = 2131296610;
        public static final int detection_step_name = 2131296611;
        public static final int dialog_view = 2131296620;
        public static final int fragmentContainer = 2131296729;
        public static final int img_back = 2131296867;
        public static final int img_blink = 2131296868;
        public static final int img_left = 2131296870;
        public static final int img_nod = 2131296871;
        public static final int img_openmouth = 2131296872;
        public static final int img_right = 2131296874;
        public static final int img_shake = 2131296875;
        public static final int iv_facerect = 2131296963;
        public static final int iv_guider = 2131296966;
        public static final int iv_return = 2131296994;
        public static final int iv_start = 2131297003;
        public static final int iv_succeed = 2131297004;
        public static final int liveness_layout_bottom_tips_head = 2131297071;
        public static final int liveness_layout_facemask = 2131297072;
        public static final int liveness_layout_first_layout = 2131297073;
        public static final int liveness_layout_head_mask = 2131297074;
        public static final int liveness_layout_progressbar = 2131297075;
        public static final int liveness_layout_promptText = 2131297076;
        public static final int liveness_layout_rootRel = 2131297077;
        public static final int liveness_layout_second_layout = 2131297078;
        public static final int liveness_layout_textureview = 2131297079;
        public static final int ll_blink = 2131297083;
        public static final int ll_gaze3 = 2131297094;
        public static final int ll_gazeiv3 = 2131297095;
        public static final int ll_left = 2131297096;
        public static final int ll_nod = 2131297098;
        public static final int ll_openmouth = 2131297099;
        public static final int ll_right = 2131297101;
        public static final int ll_shake = 2131297103;
        public static final int ll_start = 2131297104;
        public static final int main_pos_layout = 2131297151;
        public static final int nfc_reader_btn = 2131297231;
        public static final int nfc_reader_image = 2131297232;
        public static final int nfc_reader_info = 2131297233;
        public static final int photo_choose_camara = 2131297300;
        public static final int photo_choose_cancle = 2131297301;
        public static final int photo_choose_cancle_layout = 2131297302;
        public static final int photo_choose_pic = 2131297303;
        public static final int photo_choose_rl_outside = 2131297304;
        public static final int progress_img = 2131297321;
        public static final int realname_main_item_image = 2131297363;
        public static final int realname_main_item_image_arrow = 2131297364;
        public static final int realname_main_item_info = 2131297365;
        public static final int realname_main_item_info_layout = 2131297366;
        public static final int realname_main_item_layout = 2131297367;
        public static final int realname_main_item_title = 2131297368;
        public static final int realname_main_listview = 2131297369;
        public static final int realname_upload_photo_item_image = 2131297370;
        public static final int realname_upload_photo_item_text = 2131297371;
        public static final int realname_upload_photo_listview = 2131297372;
        public static final int realname_verification_address_clean = 2131297373;
        public static final int realname_verification_address_edit = 2131297374;
        public static final int realname_verification_address_layout = 2131297375;
        public static final int realname_verification_address_tab = 2131297376;
        public static final int realname_verification_cut1 = 2131297377;
        public static final int realname_verification_name_edit = 2131297378;
        public static final int realname_verification_name_layout = 2131297379;
        public static final int realname_verification_name_nfc_img = 2131297380;
        public static final int realname_verification_name_nfc_layout = 2131297381;
        public static final int realname_verification_name_tab = 2131297382;
        public static final int realname_verification_name_takephoto = 2131297383;
        public static final int realname_verification_persion_no_clean = 2131297384;
        public static final int realname_verification_persion_no_edit = 2131297385;
        public static final int realname_verification_persion_no_layout = 2131297386;
        public static final int realname_verification_persion_no_tab = 2131297387;
        public static final int rl_progress_anim = 2131297444;
        public static final int rl_tip = 2131297451;
        public static final int roundProgressBar = 2131297465;
        public static final int sfv_preview = 2131297563;
        public static final int text_tip = 2131297977;
        public static final int tv_content = 2131298101;
        public static final int tv_gaze = 2131298164;
        public static final int tv_tip = 2131298304;
        public static final int txt_message = 2131298349;
        public static final int txt_right = 2131298350;
        public static final int txt_title = 2131298351;

        private id() {
        }
    }

    public static final class integer {
        public static final int htjc_round_width = 2131361802;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_fragment_container = 2131492961;
        public static final int authenticate_type_item = 2131492997;
        public static final int base_dialog_layout = 2131493001;
        public static final int fragment_nfc_reader = 2131493114;
        public static final int fragment_realname_main = 2131493116;
        public static final int fragment_realname_verification = 2131493117;
        public static final int fragment_upload_photo = 2131493124;
        public static final int htjc_activity_garrador = 2131493160;
        public static final int layout_common_titlebar = 2131493236;
        public static final int liveness_detection_step = 2131493250;
        public static final int liveness_layout = 2131493251;
        public static final int photo_choose_dialog = 2131493336;
        public static final int realname_dialog_progress = 2131493348;
        public static final int upload_photo_item = 2131493459;

        private layout() {
        }
    }

    public static final class raw {
        public static final int htjc_blink = 2131689472;
        public static final int htjc_facein = 2131689473;
        public static final int htjc_fail = 2131689474;
        public static final int htjc_gaze = 2131689475;
        public static final int htjc_left = 2131689476;
        public static final int htjc_nextone = 2131689477;
        public static final int htjc_nod = 2131689478;
        public static final int htjc_openmouth = 2131689479;
        public static final int htjc_pass = 2131689480;
        public static final int htjc_ready = 2131689481;
        public static final int htjc_right = 2131689482;
        public static final int htjc_shake = 2131689483;
        public static final int htjc_timeout = 2131689484;
        public static final int meglive_eye_blink = 2131689487;
        public static final int meglive_failed = 2131689488;
        public static final int meglive_mouth_open = 2131689489;
        public static final int meglive_pitch_down = 2131689490;
        public static final int meglive_success = 2131689491;
        public static final int meglive_well_done = 2131689492;
        public static final int meglive_yaw = 2131689493;
        public static final int model = 2131689494;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755094;
        public static final int aufail = 2131755110;
        public static final int authok = 2131755112;
        public static final int base_dialog_cancle = 2131755117;
        public static final int base_dialog_sure = 2131755118;
        public static final int blink_detection = 2131755125;
        public static final int common_title_next = 2131755211;
        public static final int common_title_submit = 2131755212;
        public static final int dialog_again_reader = 2131755281;
        public static final int dialog_hand_inner = 2131755282;
        public static final int dialog_no_reader_text = 2131755283;
        public static final int facelost = 2131755392;
        public static final int htjc_face_in_box = 2131755510;
        public static final int htjc_guide_remind_bright = 2131755511;
        public static final int htjc_guide_remind_dark = 2131755512;
        public static final int htjc_title = 2131755513;
        public static final int htjc_wait = 2131755514;
        public static final int liveness_detection_failed = 2131755570;
        public static final int liveness_detection_failed_action_blend = 2131755571;
        public static final int liveness_detection_failed_not_video = 2131755572;
        public static final int liveness_detection_failed_timeout = 2131755573;
        public static final int loading_confirm = 2131755578;
        public static final int loading_text = 2131755582;
        public static final int mouth_detection = 2131755661;
        public static final int netowrk_parse_failed = 2131755710;
        public static final int network_error = 2131755711;
        public static final int nfc_reader_btn_text = 2131755727;
        public static final int nfc_reader_info = 2131755728;
        public static final int nfc_reader_title = 2131755729;
        public static final int novalidframe = 2131755779;
        public static final int photo_choose_dialog_photo = 2131755844;
        public static final int photo_choose_dialog_photograph = 2131755845;
        public static final int pos_detection = 2131755851;
        public static final int realname_main_choose_method = 2131755873;
        public static final int realname_main_title = 2131755874;
        public static final int realname_no_init = 2131755875;
        public static final int realname_no_network = 2131755876;
        public static final int realname_ticket_is_null = 2131755877;
        public static final int realname_verification_address_hint = 2131755878;
        public static final int realname_verification_address_tab = 2131755879;
        public static final int realname_verification_name_hint = 2131755880;
        public static final int realname_verification_name_tab = 2131755881;
        public static final int realname_verification_persion_no_hint = 2131755882;
        public static final int realname_verification_persion_no_tab = 2131755883;
        public static final int realname_verification_title = 2131755884;
        public static final int steps = 2131756395;
        public static final int timeout = 2131756436;
        public static final int tipblink = 2131756439;
        public static final int tippose = 2131756440;
        public static final int tipsmouth = 2131756441;
        public static final int upload_photo_emblem_tab = 2131756468;
        public static final int upload_photo_hand_tab = 2131756469;
        public static final int upload_photo_portrait_tab = 2131756470;
        public static final int upload_photo_title = 2131756471;
        public static final int user_info_choose_image_error = 2131756483;
        public static final int verify_error = 2131756492;
        public static final int verify_success = 2131756493;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131820561;
        public static final int AppTheme = 2131820563;
        public static final int FontA = 2131820810;
        public static final int FontB = 2131820811;
        public static final int FontC = 2131820812;
        public static final int FontD = 2131820813;
        public static final int FontE = 2131820814;
        public static final int FontF = 2131820815;
        public static final int FontG = 2131820816;
        public static final int FontH = 2131820817;
        public static final int FontI = 2131820818;
        public static final int FontJ = 2131820819;
        public static final int FontK = 2131820820;
        public static final int FontL = 2131820821;
        public static final int FontM = 2131820822;
        public static final int FontN = 2131820823;
        public static final int baseDialogDialogStyle = 2131821343;
        public static final int dialogFormBottomAnimation = 2131821346;
        public static final int realname_loading_dialog = 2131821353;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AutoRatioImageView_prefer = 0;
        public static final int AutoRatioImageView_ratio = 1;
        public static final int[] AutoRatioImageView = new int[]{
                2130969370, 2130969440
        };

        private styleable() {
        }
    }
}
