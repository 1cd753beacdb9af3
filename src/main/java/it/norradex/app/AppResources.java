/*
 * Maps resource names to integer identifiers, with one nested class per resource kind, so code
 * refers to an entry as AppResources.string.menu_home. Every field is a public static int that is
 * not final, so other classes read it at run time instead of having it inlined at compile time.
 * Within each nested class the names appear in alphabetical order and the values rise strictly
 * along with them.
 */
package it.norradex.app;

/**
 * App resources containers (drawable, string, color...).
 */
public final class AppResources {

  /**
   * The private constructor keeps the outer class from being instantiated. Each nested class
   * follows the same pattern with its own private constructor.
   */
  private AppResources() {}

  /**
   * ic_launcher_background exists both here and in color, with different values (2131230837 here,
   * 2131099714 in color). Code must name the nested class to pick the right one.
   */
  public static final class drawable {
    public static int ic_launcher_background = 2131230837;
    /**
     * ic_launcher_foreground also appears in mipmap with a different value, 2131558401. The
     * enclosing class decides which one a reference gets.
     */
    public static int ic_launcher_foreground = 2131230838;
    public static int logo = 2131230839;

    private drawable() {}
  }

  /**
   * The three values here run consecutively from 2131558400 to 2131558402, in the same order as
   * the names.
   */
  public static final class mipmap {
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_foreground = 2131558401;
    public static int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  /**
   * Values are not derived from the names. They climb in name order but jump between prefix
   * groups, for example from account_version at 2131689515 to app_name at 2131689517. An
   * identifier therefore has to be read here, not computed from a neighbour.
   */
  public static final class string {
    /**
     * The 17 account_ entries take the consecutive values 2131689499 through 2131689515.
     */
    public static int account_appbar_title = 2131689499;
    public static int account_bio_desc = 2131689500;
    public static int account_bio_title = 2131689501;
    public static int account_email_subject = 2131689502;
    public static int account_label_current_pwd = 2131689503;
    public static int account_label_email = 2131689504;
    public static int account_label_new_pwd = 2131689505;
    public static int account_made_with = 2131689506;
    public static int account_privacy = 2131689507;
    public static int account_section_credentials = 2131689508;
    public static int account_section_legal = 2131689509;
    public static int account_section_quick_access = 2131689510;
    public static int account_support = 2131689511;
    public static int account_terms = 2131689512;
    public static int account_toast_no_email_client = 2131689513;
    public static int account_toast_settings_saved = 2131689514;
    public static int account_version = 2131689515;
    public static int app_name = 2131689517;
    /**
     * The 33 btn_ entries run without a gap from 2131689518 to 2131689550, directly after
     * app_name.
     */
    public static int btn_acquiring_clean = 2131689518;
    public static int btn_acquiring_gps = 2131689519;
    public static int btn_add_photos = 2131689520;
    public static int btn_attach_photo = 2131689521;
    public static int btn_camera = 2131689522;
    public static int btn_cancel = 2131689523;
    public static int btn_checkin_required = 2131689524;
    public static int btn_close = 2131689525;
    public static int btn_delete_confirm = 2131689526;
    public static int btn_delete_ticket = 2131689527;
    public static int btn_end_shift = 2131689528;
    public static int btn_end_shift_clean = 2131689529;
    public static int btn_exit = 2131689530;
    public static int btn_gallery = 2131689531;
    public static int btn_later = 2131689532;
    public static int btn_login_access = 2131689533;
    public static int btn_new_ticket = 2131689534;
    public static int btn_photo_acquired = 2131689535;
    public static int btn_replace_photo = 2131689536;
    public static int btn_retry = 2131689537;
    public static int btn_save_changes_caps = 2131689538;
    public static int btn_save_credentials = 2131689539;
    public static int btn_select_gallery_photos = 2131689540;
    public static int btn_send_photos_hq = 2131689541;
    public static int btn_send_report = 2131689542;
    public static int btn_send_report_survey = 2131689543;
    public static int btn_start_scanner = 2131689544;
    public static int btn_start_shift = 2131689545;
    public static int btn_start_shift_clean = 2131689546;
    public static int btn_take_new_photo = 2131689547;
    public static int btn_take_photo = 2131689548;
    public static int btn_update_now = 2131689549;
    public static int btn_upload_your_shots = 2131689550;
    /**
     * The camp_ entries resume at 2131689558. Together with the circ_ entries after them, they run
     * consecutively to 2131689567.
     */
    public static int camp_appbar_title = 2131689558;
    public static int camp_banner_locked_title = 2131689559;
    public static int camp_empty_list = 2131689560;
    public static int camp_example_photos_title = 2131689561;
    public static int camp_img_name = 2131689562;
    public static int camp_photos_sent_count = 2131689563;
    public static int camp_toast_photos_sent = 2131689564;
    public static int circ_appbar_title = 2131689565;
    public static int circ_empty_list = 2131689566;
    public static int circ_sender = 2131689567;
    public static int company_select_title = 2131689588;
    /**
     * The 18 content_desc_ entries span 2131689590 to 2131689607 with no gap. crash_auto_checkout
     * follows at 2131689608, and the dash_ entries continue up to 2131689621.
     */
    public static int content_desc_add = 2131689590;
    public static int content_desc_attachment = 2131689591;
    public static int content_desc_author = 2131689592;
    public static int content_desc_back = 2131689593;
    public static int content_desc_biometric = 2131689594;
    public static int content_desc_close = 2131689595;
    public static int content_desc_download = 2131689596;
    public static int content_desc_justif_sent = 2131689597;
    public static int content_desc_locked = 2131689598;
    public static int content_desc_log_info = 2131689599;
    public static int content_desc_logout = 2131689600;
    public static int content_desc_menu = 2131689601;
    public static int content_desc_open = 2131689602;
    public static int content_desc_refresh = 2131689603;
    public static int content_desc_remove = 2131689604;
    public static int content_desc_secure = 2131689605;
    public static int content_desc_vm_guide = 2131689606;
    public static int content_desc_zoomable_img = 2131689607;
    public static int crash_auto_checkout = 2131689608;
    public static int dash_desc_do_checkin = 2131689609;
    public static int dash_desc_in_perimeter = 2131689610;
    public static int dash_hello_user = 2131689611;
    public static int dash_label_operational_hq = 2131689612;
    public static int dash_label_shift_management = 2131689613;
    public static int dash_stat_circulars = 2131689614;
    public static int dash_stat_surveys = 2131689615;
    public static int dash_stat_voc = 2131689616;
    public static int dash_status_in_shift = 2131689617;
    public static int dash_status_off_shift = 2131689618;
    public static int dash_title_presence_registered = 2131689619;
    public static int dash_title_ready_to_start = 2131689620;
    public static int dash_today_assignment = 2131689621;
    /**
     * The default_ pair holds 2131689624 and 2131689625. The dz_ entries then run from 2131689628
     * to 2131689636, and the err_ entries continue directly to 2131689639.
     */
    public static int default_no_store_selected = 2131689624;
    public static int default_operator_name = 2131689625;
    public static int dz_btn_add_structure = 2131689628;
    public static int dz_btn_confirm_insert = 2131689629;
    public static int dz_desc_module = 2131689630;
    public static int dz_modal_empty_brand = 2131689631;
    public static int dz_modal_empty_structure = 2131689632;
    public static int dz_modal_title_brand = 2131689633;
    public static int dz_modal_title_qty = 2131689634;
    public static int dz_modal_title_structure = 2131689635;
    public static int dz_title_module = 2131689636;
    public static int err_conn_title = 2131689637;
    public static int err_loading_data = 2131689638;
    public static int err_loading_data_msg = 2131689639;
    /**
     * The eight filter_voc_ entries take 2131689641 to 2131689648, one value per name in order.
     */
    public static int filter_voc_all_status = 2131689641;
    public static int filter_voc_archived = 2131689642;
    public static int filter_voc_new = 2131689643;
    public static int filter_voc_progress = 2131689644;
    public static int filter_voc_resolved = 2131689645;
    public static int filter_voc_role_all = 2131689646;
    public static int filter_voc_role_mgmt = 2131689647;
    public static int filter_voc_role_team = 2131689648;
    /**
     * gcm_defaultSenderId is the only mixed-case name in this class. The four google_ entries
     * after it are consecutive from 2131689660 to 2131689663.
     */
    public static int gcm_defaultSenderId = 2131689656;
    public static int google_api_key = 2131689660;
    public static int google_app_id = 2131689661;
    public static int google_crash_reporting_api_key = 2131689662;
    public static int google_storage_bucket = 2131689663;
    /**
     * The 17 justif_ entries and the 15 login_ entries form one unbroken run from 2131689666 to
     * 2131689697. logo_content_desc comes next at 2131689698.
     */
    public static int justif_appbar_title = 2131689666;
    public static int justif_btn_add_more = 2131689667;
    public static int justif_btn_add_photo = 2131689668;
    public static int justif_btn_dialog_camera = 2131689669;
    public static int justif_btn_dialog_gallery = 2131689670;
    public static int justif_btn_new_photo = 2131689671;
    public static int justif_btn_snap_attach = 2131689672;
    public static int justif_deadline_txt = 2131689673;
    public static int justif_det_err_upload = 2131689674;
    public static int justif_dialog_desc = 2131689675;
    public static int justif_dialog_title = 2131689676;
    public static int justif_empty_title = 2131689677;
    public static int justif_locked_desc = 2131689678;
    public static int justif_no_deadline_txt = 2131689679;
    public static int justif_no_requests = 2131689680;
    public static int justif_toast_cam_cancelled = 2131689681;
    public static int justif_toast_cam_permission = 2131689682;
    public static int login_bio_cancel = 2131689683;
    public static int login_bio_error = 2131689684;
    public static int login_bio_negative_btn = 2131689685;
    public static int login_bio_subtitle = 2131689686;
    public static int login_bio_switch_desc = 2131689687;
    public static int login_bio_switch_title = 2131689688;
    public static int login_bio_title = 2131689689;
    public static int login_bio_touch = 2131689690;
    public static int login_instruction_text = 2131689691;
    public static int login_label_email = 2131689692;
    public static int login_label_password = 2131689693;
    public static int login_ph_email = 2131689694;
    public static int login_secure_connection = 2131689695;
    public static int login_toast_no_password_saved = 2131689696;
    public static int login_welcome_back = 2131689697;
    public static int logo_content_desc = 2131689698;
    /**
     * main_ resumes at 2131689755, a large jump from 2131689698. The main_ and menu_ entries
     * together then run consecutively to 2131689773.
     */
    public static int main_all_completed_desc = 2131689755;
    public static int main_all_completed_title = 2131689756;
    public static int main_appbar_title = 2131689757;
    public static int main_banner_locked_desc = 2131689758;
    public static int main_banner_locked_title = 2131689759;
    public static int main_no_tasks_today = 2131689760;
    public static int main_task_ref = 2131689761;
    public static int menu_account = 2131689762;
    public static int menu_change_company = 2131689763;
    public static int menu_change_store = 2131689764;
    public static int menu_circulars = 2131689765;
    public static int menu_greeting_user = 2131689766;
    public static int menu_home = 2131689767;
    public static int menu_justifications = 2131689768;
    public static int menu_logout = 2131689769;
    public static int menu_resources = 2131689770;
    public static int menu_tasks = 2131689771;
    public static int menu_vm = 2131689772;
    public static int menu_voc = 2131689773;
    public static int notification_channel_name = 2131689776;
    /**
     * From ph_search_files at 2131689779, the ph_search_, pri_ and project_id entries are
     * consecutive up to 2131689784.
     */
    public static int ph_search_files = 2131689779;
    public static int ph_search_tasks = 2131689780;
    public static int pri_high = 2131689781;
    public static int pri_normal = 2131689782;
    public static int pri_urgent = 2131689783;
    public static int project_id = 2131689784;
    /**
     * The res_ and role_ entries run together from 2131689787 to 2131689798. The 33 scanner_
     * entries continue straight on to 2131689831.
     */
    public static int res_appbar_title = 2131689787;
    public static int res_empty_archive_title = 2131689788;
    public static int res_empty_folder = 2131689789;
    public static int res_empty_shared = 2131689790;
    public static int res_file_size_label = 2131689791;
    public static int res_file_size_less = 2131689792;
    public static int res_file_size_mb = 2131689793;
    public static int res_folder_name = 2131689794;
    public static int res_no_results_desc = 2131689795;
    public static int res_no_results_title = 2131689796;
    public static int role_store_team = 2131689797;
    public static int role_supervisor_dir = 2131689798;
    public static int scanner_ai_desc = 2131689799;
    public static int scanner_ai_title = 2131689800;
    public static int scanner_already_scanned = 2131689801;
    public static int scanner_assign_price = 2131689802;
    public static int scanner_btn_associate = 2131689803;
    public static int scanner_btn_ignore = 2131689804;
    public static int scanner_btn_overwrite = 2131689805;
    public static int scanner_btn_teach = 2131689806;
    public static int scanner_choose_correct = 2131689807;
    public static int scanner_close = 2131689808;
    public static int scanner_frame_price = 2131689809;
    public static int scanner_go_back = 2131689810;
    public static int scanner_log_saving = 2131689811;
    public static int scanner_manual_title = 2131689812;
    public static int scanner_new_price = 2131689813;
    public static int scanner_permission_needed = 2131689814;
    public static int scanner_point_label = 2131689815;
    public static int scanner_price_detected = 2131689816;
    public static int scanner_product_found = 2131689817;
    public static int scanner_product_identified = 2131689818;
    public static int scanner_scanned_count = 2131689819;
    public static int scanner_status_diff = 2131689820;
    public static int scanner_status_found = 2131689821;
    public static int scanner_status_idle = 2131689822;
    public static int scanner_status_next = 2131689823;
    public static int scanner_status_not_found = 2131689824;
    public static int scanner_status_ok = 2131689825;
    public static int scanner_status_paused = 2131689826;
    public static int scanner_status_saved = 2131689827;
    public static int scanner_teach_ai = 2131689828;
    public static int scanner_variant_desc = 2131689829;
    public static int scanner_variant_title = 2131689830;
    public static int scanner_waiting_permission = 2131689831;
    /**
     * Within the status_ entries one value is skipped: status_approved_app is 2131689834 and
     * status_closed_app is 2131689836. The rest then step by one up to 2131689842.
     */
    public static int status_approved_app = 2131689834;
    public static int status_closed_app = 2131689836;
    public static int status_new_app = 2131689837;
    public static int status_pending_app = 2131689838;
    public static int status_progress_app = 2131689839;
    public static int status_rejected_app = 2131689840;
    public static int status_resolved_app = 2131689841;
    public static int status_review_app = 2131689842;
    /**
     * The store_ and survey_ entries form a single run from 2131689843 to 2131689876.
     */
    public static int store_sel_contact_admin = 2131689843;
    public static int store_sel_empty = 2131689844;
    public static int store_sel_subtitle = 2131689845;
    public static int store_sel_title = 2131689846;
    public static int store_select_desc = 2131689847;
    public static int store_select_title = 2131689848;
    public static int survey_appbar_id = 2131689849;
    public static int survey_appbar_title = 2131689850;
    public static int survey_bool_no = 2131689851;
    public static int survey_bool_yes = 2131689852;
    public static int survey_btn_back = 2131689853;
    public static int survey_btn_change_photo = 2131689854;
    public static int survey_btn_edit = 2131689855;
    public static int survey_btn_forward = 2131689856;
    public static int survey_btn_yes_exit = 2131689857;
    public static int survey_close_warn = 2131689858;
    public static int survey_det_ph_num = 2131689859;
    public static int survey_det_ph_txt = 2131689860;
    public static int survey_det_ref = 2131689861;
    public static int survey_err_mandatory = 2131689862;
    public static int survey_err_mandatory_fields = 2131689863;
    public static int survey_err_module_read = 2131689864;
    public static int survey_general_section = 2131689865;
    public static int survey_nd = 2131689866;
    public static int survey_page_indicator = 2131689867;
    public static int survey_ph_number = 2131689868;
    public static int survey_ph_write = 2131689869;
    public static int survey_photo_acquired_dim = 2131689870;
    public static int survey_toast_cam_cancelled = 2131689871;
    public static int survey_toast_cam_permission = 2131689872;
    public static int survey_toast_err = 2131689873;
    public static int survey_toast_err_send = 2131689874;
    public static int survey_toast_saved_next = 2131689875;
    public static int survey_toast_sent = 2131689876;
    /**
     * The 16 toast_ entries cover 2131689880 to 2131689895. The next value used, 2131689898,
     * belongs to update_desc.
     */
    public static int toast_changes_saved = 2131689880;
    public static int toast_checkin_too_far = 2131689881;
    public static int toast_checkin_validated = 2131689882;
    public static int toast_checkout_registered = 2131689883;
    public static int toast_err_fill_req = 2131689884;
    public static int toast_err_gps_conn = 2131689885;
    public static int toast_err_gps_sec = 2131689886;
    public static int toast_err_no_coords = 2131689887;
    public static int toast_err_save_data = 2131689888;
    public static int toast_err_weak_gps = 2131689889;
    public static int toast_error_prefix = 2131689890;
    public static int toast_fake_gps = 2131689891;
    public static int toast_gps_permission_denied = 2131689892;
    public static int toast_gps_permission_granted = 2131689893;
    public static int toast_missing_email_pwd = 2131689894;
    public static int toast_setting_saved = 2131689895;
    public static int update_desc = 2131689898;
    public static int update_downloading = 2131689899;
    public static int update_in_progress = 2131689900;
    public static int update_title = 2131689901;
    /**
     * vm_ follows update_ with no gap. The 18 vm_ entries and 30 voc_ entries run on consecutively
     * to 2131689949, the highest value in this class.
     */
    public static int vm_err_fill_all = 2131689902;
    public static int vm_err_generic = 2131689903;
    public static int vm_err_invalid_creds = 2131689904;
    public static int vm_err_login_required = 2131689905;
    public static int vm_err_network = 2131689906;
    public static int vm_err_save_offline = 2131689907;
    public static int vm_err_server = 2131689908;
    public static int vm_err_technical = 2131689909;
    public static int vm_err_wrong_creds = 2131689910;
    public static int vm_op_success = 2131689911;
    public static int vm_photos_sent = 2131689912;
    public static int vm_profile_updated = 2131689913;
    public static int vm_sync_completed = 2131689914;
    public static int vm_sync_error = 2131689915;
    public static int vm_sync_in_progress = 2131689916;
    public static int vm_sync_no_connection = 2131689917;
    public static int vm_sync_no_tasks = 2131689918;
    public static int vm_sync_saved_offline = 2131689919;
    public static int voc_attachments_title = 2131689920;
    public static int voc_delete_confirm_desc = 2131689921;
    public static int voc_details_title = 2131689922;
    public static int voc_empty_filtered = 2131689923;
    public static int voc_err_fill_required = 2131689924;
    public static int voc_err_no_perms = 2131689925;
    public static int voc_generic_cat = 2131689926;
    public static int voc_history_empty = 2131689927;
    public static int voc_history_status_change = 2131689928;
    public static int voc_history_title = 2131689929;
    public static int voc_img_name = 2131689930;
    public static int voc_intervention_title = 2131689931;
    public static int voc_label_add_note = 2131689932;
    public static int voc_label_category = 2131689933;
    public static int voc_label_current_status = 2131689934;
    public static int voc_label_detailed_desc = 2131689935;
    public static int voc_label_short_title = 2131689936;
    public static int voc_msg_deleted = 2131689937;
    public static int voc_ph_select_cat = 2131689938;
    public static int voc_ph_select_pri = 2131689939;
    public static int voc_photo_report = 2131689940;
    public static int voc_photo_to_attach = 2131689941;
    public static int voc_photos_attached = 2131689942;
    public static int voc_readonly_badge = 2131689943;
    public static int voc_report_data = 2131689944;
    public static int voc_subsequent_photos = 2131689945;
    public static int voc_title_add = 2131689946;
    public static int voc_title_detail = 2131689947;
    public static int voc_title_list = 2131689948;
    public static int voc_toast_sent = 2131689949;

    private string() {}
  }

  /**
   * Theme_NorraDex is the only entry in style, and like gcm_defaultSenderId it keeps mixed case.
   */
  public static final class style {
    public static int Theme_NorraDex = 2131755277;

    private style() {}
  }

  /**
   * The values rise but mostly not consecutively: black is 2131099682 and ic_launcher_background
   * jumps to 2131099714. The purple_ and teal_ entries are consecutive among themselves.
   */
  public static final class color {
    public static int black = 2131099682;
    public static int ic_launcher_background = 2131099714;
    public static int purple_200 = 2131099737;
    public static int purple_500 = 2131099738;
    public static int purple_700 = 2131099739;
    public static int teal_200 = 2131099752;
    public static int teal_700 = 2131099753;
    public static int white = 2131099758;

    private color() {}
  }

  public static final class raw {
    public static int empty_state = 2131623936;

    private raw() {}
  }

  /**
   * The three xml entries are consecutive from 2131886080 to 2131886082.
   */
  public static final class xml {
    public static int backup_rules = 2131886080;
    public static int data_extraction_rules = 2131886081;
    public static int file_paths = 2131886082;

    private xml() {}
  }
}
