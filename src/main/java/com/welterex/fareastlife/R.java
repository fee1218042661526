package com.welterex.fareastlife;

public final class R {
  private R() {}

  public static final class color {
    public static final int background_color = 2131034141;

    public static final int black = 2131034146;

    public static final int colorPrimary = 2131034159;

    public static final int purple_200 = 2131034841;

    public static final int purple_500 = 2131034842;

    public static final int purple_700 = 2131034843;

    public static final int teal_200 = 2131034856;

    public static final int teal_700 = 2131034857;

    public static final int text_color = 2131034858;

    public static final int two = 2131034861;

    public static final int white = 2131034862;

    public static final int yellowss = 2131034863;

    private color() {}
  }

  public static final class drawable {
    public static final int add = 2131165304;

    public static final int agent = 2131165305;

    public static final int back = 2131165308;

    public static final int banner = 2131165309;

    public static final int beftn_info = 2131165310;

    public static final int bg = 2131165311;

    public static final int bnr = 2131165312;

    public static final int bnr1 = 2131165313;

    public static final int btn_shape = 2131165322;

    public static final int business = 2131165323;

    public static final int cal = 2131165324;

    public static final int calculator = 2131165325;

    public static final int close = 2131165326;

    public static final int close_white = 2131165327;

    public static final int commission = 2131165328;

    public static final int cross = 2131165329;

    public static final int dcs_info = 2131165330;

    public static final int dones = 2131165336;

    public static final int edit_text_w_spinner = 2131165337;

    public static final int ekok_and_sb_second = 2131165338;

    public static final int ekok_office = 2131165339;

    public static final int emp_info = 2131165340;

    public static final int filic = 2131165341;

    public static final int fund = 2131165342;

    public static final int health_card = 2131165343;

    public static final int heathcard = 2131165344;

    public static final int ic_launcher_background = 2131165349;

    public static final int ic_launcher_foreground = 2131165350;

    public static final int logo = 2131165359;

    public static final int mmmmm = 2131165381;

    public static final int one = 2131165432;

    public static final int profile = 2131165433;

    public static final int round = 2131165434;

    public static final int sb_office = 2131165435;

    public static final int sd1 = 2131165436;

    public static final int seven = 2131165437;

    public static final int spinner_bg = 2131165438;

    public static final int test = 2131165439;

    public static final int two = 2131165443;

    private drawable() {}
  }

  public static final class font {
    public static final int font = 2131230720;

    public static final int milk_shake = 2131230721;

    private font() {}
  }

  public static final class id {
    public static final int Dept = 2131296260;

    public static final int E_id = 2131296261;

    public static final int E_sec = 2131296262;

    public static final int Office = 2131296266;

    public static final int Signup = 2131296272;

    public static final int acc_no = 2131296275;

    public static final int agentlogin = 2131296333;

    public static final int amount = 2131296339;

    public static final int amt = 2131296340;

    public static final int bank_name = 2131296354;

    public static final int batch_date = 2131296357;

    public static final int batch_no = 2131296358;

    public static final int beftn = 2131296359;

    public static final int beftn_fund = 2131296360;

    public static final int beftn_info = 2131296361;

    public static final int billmonth = 2131296365;

    public static final int board = 2131296367;

    public static final int board_id = 2131296368;

    public static final int brance_name = 2131296374;

    public static final int branch_rc = 2131296375;

    public static final int business_dcs_report = 2131296376;

    public static final int business_info = 2131296377;

    public static final int business_rc = 2131296378;

    public static final int c_code = 2131296380;

    public static final int card_n = 2131296384;

    public static final int card_no = 2131296385;

    public static final int close = 2131296403;

    public static final int com_submit = 2131296407;

    public static final int commission = 2131296408;

    public static final int commission_rc = 2131296409;

    public static final int container_fragment = 2131296414;

    public static final int dcs_amt = 2131296428;

    public static final int dcs_amtT = 2131296429;

    public static final int dcs_details = 2131296430;

    public static final int dcs_div_rc = 2131296431;

    public static final int dcs_final = 2131296432;

    public static final int dcs_first_rc = 2131296433;

    public static final int dcs_group = 2131296434;

    public static final int dcs_info = 2131296435;

    public static final int dcs_no = 2131296436;

    public static final int dcs_rc = 2131296437;

    public static final int dcs_submit = 2131296438;

    public static final int defferenceT = 2131296443;

    public static final int desg_joining = 2131296446;

    public static final int designation = 2131296452;

    public static final int details = 2131296453;

    public static final int difference = 2131296455;

    public static final int div_name = 2131296463;

    public static final int division_rc = 2131296464;

    public static final int due_rc = 2131296475;

    public static final int due_rc_sb = 2131296476;

    public static final int ekok_first_total = 2131296483;

    public static final int ekok_first_yr = 2131296484;

    public static final int ekok_office = 2131296485;

    public static final int ekok_renewal_yr = 2131296486;

    public static final int ekok_sb_office = 2131296487;

    public static final int ekok_sb_rc = 2131296488;

    public static final int emp_code = 2131296491;

    public static final int emp_dob = 2131296492;

    public static final int emp_info = 2131296493;

    public static final int emp_info_card = 2131296494;

    public static final int emp_name = 2131296495;

    public static final int errors = 2131296500;

    public static final int exam = 2131296501;

    public static final int exam_id = 2131296502;

    public static final int father_name = 2131296507;

    public static final int fist_year_ekok = 2131296512;

    public static final int fist_year_sb = 2131296513;

    public static final int fist_year_total = 2131296514;

    public static final int from_month = 2131296525;

    public static final int from_year = 2131296526;

    public static final int fund_add = 2131296529;

    public static final int fund_check = 2131296530;

    public static final int fund_create_date = 2131296531;

    public static final int fund_no = 2131296532;

    public static final int fund_transfer = 2131296533;

    public static final int fy_com = 2131296534;

    public static final int gpa = 2131296538;

    public static final int gpa_id = 2131296539;

    public static final int heading = 2131296547;

    public static final int heading2 = 2131296548;

    public static final int healthcard_info = 2131296549;

    public static final int home = 2131296551;

    public static final int image_id = 2131296562;

    public static final int image_slider = 2131296563;

    public static final int image_view = 2131296564;

    public static final int in_des = 2131296566;

    public static final int in_name = 2131296567;

    public static final int inactive = 2131296568;

    public static final int infoSection = 2131296572;

    public static final int inst_prem = 2131296573;

    public static final int instal_no = 2131296574;

    public static final int join_date = 2131296579;

    public static final int joining = 2131296580;

    public static final int joining_desig = 2131296581;

    public static final int lapse_rc = 2131296585;

    public static final int last_promotion = 2131296586;

    public static final int layNonet = 2131296587;

    public static final int length = 2131296592;

    public static final int loading = 2131296598;

    public static final int login = 2131296599;

    public static final int logo = 2131296600;

    public static final int logout = 2131296601;

    public static final int lot_date = 2131296602;

    public static final int lotno = 2131296603;

    public static final int lottieNoNet = 2131296604;

    public static final int marital_status = 2131296607;

    public static final int mob_num = 2131296636;

    public static final int mobile = 2131296637;

    public static final int mother_name = 2131296644;

    public static final int name = 2131296670;

    public static final int next_prem = 2131296681;

    public static final int no_data = 2131296684;

    public static final int notfound = 2131296688;

    public static final int off_code = 2131296693;

    public static final int off_name = 2131296694;

    public static final int office_list = 2131296695;

    public static final int office_n = 2131296696;

    public static final int office_name = 2131296697;

    public static final int parma_address = 2131296709;

    public static final int password = 2131296710;

    public static final int pay_slip_amtT = 2131296714;

    public static final int pay_status = 2131296715;

    public static final int pay_type = 2131296716;

    public static final int payment_info = 2131296717;

    public static final int payslip_amt = 2131296718;

    public static final int payto = 2131296719;

    public static final int polNo = 2131296723;

    public static final int pol_no = 2131296724;

    public static final int pol_number = 2131296725;

    public static final int policy_no = 2131296726;

    public static final int policy_type = 2131296727;

    public static final int posting_date = 2131296730;

    public static final int present_address = 2131296731;

    public static final int pricingSection = 2131296733;

    public static final int profile_image = 2131296734;

    public static final int proposer = 2131296737;

    public static final int rb1 = 2131296740;

    public static final int rb2 = 2131296741;

    public static final int rb3 = 2131296742;

    public static final int rb4 = 2131296743;

    public static final int ref_no = 2131296745;

    public static final int relativeLayout1 = 2131296746;

    public static final int ren_com = 2131296747;

    public static final int renewal = 2131296748;

    public static final int renewal_ekok = 2131296749;

    public static final int renewal_sb = 2131296750;

    public static final int renewal_total = 2131296751;

    public static final int result_rc = 2131296753;

    public static final int retirment = 2131296754;

    public static final int return_batch_date = 2131296755;

    public static final int rout_no = 2131296763;

    public static final int sb_first_yr = 2131296768;

    public static final int sb_office = 2131296769;

    public static final int sb_re = 2131296770;

    public static final int sb_renewal = 2131296771;

    public static final int sb_total = 2131296772;

    public static final int scrollView6 = 2131296780;

    public static final int search_id = 2131296789;

    public static final int serial = 2131296810;

    public static final int service = 2131296811;

    public static final int service_center_rc = 2131296812;

    public static final int sign_up = 2131296819;

    public static final int slogin = 2131296824;

    public static final int status = 2131296849;

    public static final int submit = 2131296853;

    public static final int tabLayout = 2131296857;

    public static final int targeted_address = 2131296872;

    public static final int to_month = 2131296894;

    public static final int to_year = 2131296895;

    public static final int toolbar = 2131296897;

    public static final int total = 2131296900;

    public static final int total_ekok = 2131296901;

    public static final int total_f_re = 2131296902;

    public static final int total_f_yr = 2131296903;

    public static final int total_first = 2131296904;

    public static final int total_sb = 2131296905;

    public static final int total_total = 2131296906;

    public static final int tv = 2131296916;

    public static final int tvDesNoNet = 2131296917;

    public static final int tvRg = 2131296918;

    public static final int tvTitleNoNet = 2131296919;

    public static final int type = 2131296920;

    public static final int type_spinner = 2131296921;

    public static final int user_name = 2131296927;

    public static final int viewPager = 2131296930;

    public static final int y = 2131296949;

    public static final int zoneName = 2131296950;

    public static final int zone_name = 2131296951;

    public static final int zone_rc = 2131296952;

    private id() {}
  }

  public static final class layout {
    public static final int activity_agent_login = 2131492892;

    public static final int activity_agent_signup = 2131492893;

    public static final int activity_all_dcs_details = 2131492894;

    public static final int activity_all_dcs_final = 2131492895;

    public static final int activity_beftn_information = 2131492896;

    public static final int activity_business_info_details_ekok = 2131492897;

    public static final int activity_business_info_details_sb = 2131492898;

    public static final int activity_commissioninfo = 2131492899;

    public static final int activity_dashboard = 2131492900;

    public static final int activity_dcs_all_information = 2131492901;

    public static final int activity_dcs_details = 2131492902;

    public static final int activity_dcs_final_info = 2131492903;

    public static final int activity_dcs_information = 2131492904;

    public static final int activity_dcs_officeinformation = 2131492905;

    public static final int activity_dcsoffice_infoekok = 2131492906;

    public static final int activity_dcsoffice_infosb = 2131492907;

    public static final int activity_due_policy_sb = 2131492908;

    public static final int activity_ekok_sb_business = 2131492909;

    public static final int activity_emp_details = 2131492910;

    public static final int activity_fund_transfer = 2131492911;

    public static final int activity_healthcard = 2131492912;

    public static final int activity_lapse_info_sb = 2131492913;

    public static final int activity_lapse_information = 2131492914;

    public static final int activity_main = 2131492915;

    public static final int activity_office_info_ekok = 2131492916;

    public static final int activity_office_info_sb = 2131492917;

    public static final int activity_office_information = 2131492918;

    public static final int activity_pending_dcs = 2131492919;

    public static final int activity_policy_due_information = 2131492920;

    public static final int add_fundtransfer_desing = 2131492921;

    public static final int beftn_check = 2131492922;

    public static final int business_design = 2131492923;

    public static final int business_info_design = 2131492924;

    public static final int commission = 2131492925;

    public static final int commission_sample = 2131492926;

    public static final int content_main = 2131492927;

    public static final int dcs = 2131492929;

    public static final int dcs_final_desing = 2131492930;

    public static final int dcs_sample = 2131492931;

    public static final int drawer_toolbar = 2131492947;

    public static final int ekok_sb_sample = 2131492948;

    public static final int ekoksb_business_design = 2131492949;

    public static final int ekoksb_report_design = 2131492950;

    public static final int emp_check = 2131492951;

    public static final int empinfo_check = 2131492952;

    public static final int fragment_branch_ekok = 2131492953;

    public static final int fragment_branchsb = 2131492954;

    public static final int fragment_dcs_branch = 2131492955;

    public static final int fragment_dcs_branch_office_sb = 2131492956;

    public static final int fragment_dcs_div_office_ekok = 2131492957;

    public static final int fragment_dcs_divoffice_sb = 2131492958;

    public static final int fragment_dcs_zone_ekok = 2131492959;

    public static final int fragment_dcs_zone_sb = 2131492960;

    public static final int fragment_division_ekok = 2131492961;

    public static final int fragment_division_sb = 2131492962;

    public static final int fragment_sc_sb = 2131492963;

    public static final int fragment_service_center_ekok = 2131492964;

    public static final int fragment_zone_ekok = 2131492965;

    public static final int fragment_zone_sb = 2131492966;

    public static final int fund_transfer_modal = 2131492967;

    public static final int lapse_sample = 2131492968;

    public static final int no_internet = 2131493020;

    public static final int office_information_sample = 2131493027;

    public static final int office_list = 2131493028;

    public static final int sample_result = 2131493029;

    public static final int slider_item = 2131493033;

    public static final int volly_error = 2131493035;

    private layout() {}
  }

  public static final class menu {
    public static final int menu = 2131623936;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_round = 2131689473;

    private mipmap() {}
  }

  public static final class raw {
    public static final int agent = 2131820544;

    public static final int calculate = 2131820545;

    public static final int login = 2131820546;

    public static final int no_internet = 2131820547;

    public static final int policy = 2131820548;

    public static final int pstatement = 2131820549;

    public static final int statement = 2131820550;

    public static final int success = 2131820551;

    private raw() {}
  }

  public static final class string {
    public static final int AuthFailureError = 2131886080;

    public static final int NetworkError = 2131886081;

    public static final int ParseError = 2131886082;

    public static final int ServerError = 2131886083;

    public static final int api_link = 2131886112;

    public static final int app_name = 2131886113;

    public static final int error_network_timeout = 2131886127;

    public static final int hello_blank_fragment = 2131886131;

    private string() {}
  }

  public static final class style {
    public static final int Theme_AgentFilic = 2131952130;

    private style() {}
  }
}
