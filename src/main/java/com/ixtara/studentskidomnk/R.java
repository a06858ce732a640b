package com.ixtara.studentskidomnk;

public final class R {
  private R() {}

  public static final class anim {
    public static final int zoom_in = 0x7f01002a;

    private anim() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int ic_launcher_background = 0x7f05005e;

    public static final int purple_200 = 0x7f050271;

    public static final int purple_500 = 0x7f050272;

    public static final int purple_700 = 0x7f050273;

    public static final int teal_200 = 0x7f050280;

    public static final int teal_700 = 0x7f050281;

    public static final int white = 0x7f050284;

    private color() {}
  }

  public static final class drawable {
    public static final int anm_lol = 0x7f07008a;

    public static final int custom_background_dialog = 0x7f070095;

    public static final int err_icon = 0x7f07009b;

    public static final int ic_asset_1 = 0x7f07009d;

    public static final int ic_asset_2 = 0x7f07009e;

    public static final int ic_asset_3 = 0x7f07009f;

    public static final int ic_asset_4 = 0x7f0700a0;

    public static final int ic_asset_5 = 0x7f0700a1;

    public static final int ic_asset_6 = 0x7f0700a2;

    public static final int ic_back_icon = 0x7f0700a3;

    public static final int ic_backgorund_main = 0x7f0700a4;

    public static final int ic_btnbackgroundnet = 0x7f0700a5;

    public static final int ic_button_login = 0x7f0700a6;

    public static final int ic_calendar_btn = 0x7f0700a7;

    public static final int ic_euro_symbol = 0x7f0700aa;

    public static final int ic_kafeteria_icon = 0x7f0700ab;

    public static final int ic_kafteria_asset = 0x7f0700ac;

    public static final int ic_launcher_background = 0x7f0700ae;

    public static final int ic_launcher_foreground = 0x7f0700af;

    public static final int ic_layer_1 = 0x7f0700b0;

    public static final int ic_loading_text = 0x7f0700b1;

    public static final int ic_location_icon = 0x7f0700b2;

    public static final int ic_login_background_input = 0x7f0700b3;

    public static final int ic_main_btn = 0x7f0700b7;

    public static final int ic_menu_icon = 0x7f0700b8;

    public static final int ic_money_icn = 0x7f0700b9;

    public static final int ic_networkerror = 0x7f0700be;

    public static final int ic_news_btn = 0x7f0700bf;

    public static final int ic_nfcpermission = 0x7f0700c0;

    public static final int ic_nobutton = 0x7f0700c1;

    public static final int ic_notification_icon = 0x7f0700c2;

    public static final int ic_otvoreno_kafeteria_icon = 0x7f0700c3;

    public static final int ic_password_icon = 0x7f0700c4;

    public static final int ic_profile_icon = 0x7f0700c5;

    public static final int ic_progress_bar = 0x7f0700c6;

    public static final int ic_search_background = 0x7f0700c7;

    public static final int ic_search_icon = 0x7f0700c9;

    public static final int ic_studentskidomlogoicon = 0x7f0700ca;

    public static final int ic_yesbtnback = 0x7f0700cb;

    public static final int img = 0x7f0700cc;

    public static final int logo_anim = 0x7f0700cd;

    public static final int progressbar_des = 0x7f070115;

    public static final int shadow_main = 0x7f070116;

    public static final int success_animated = 0x7f070117;

    public static final int test = 0x7f070118;

    public static final int test_image_360 = 0x7f070119;

    public static final int test_slika = 0x7f07011b;

    private drawable() {}
  }

  public static final class id {
    public static final int button2 = 0x7f080062;

    public static final int cardView = 0x7f080067;

    public static final int cardView2 = 0x7f080068;

    public static final int cardView4 = 0x7f080069;

    public static final int emailinput = 0x7f0800b0;

    public static final int emailinput2 = 0x7f0800b1;

    public static final int end = 0x7f0800b3;

    public static final int imageButton = 0x7f0800df;

    public static final int imageButton2 = 0x7f0800e0;

    public static final int imageButton3 = 0x7f0800e1;

    public static final int imageButton4 = 0x7f0800e2;

    public static final int imageView = 0x7f0800e3;

    public static final int imageView10 = 0x7f0800e4;

    public static final int imageView11 = 0x7f0800e5;

    public static final int imageView12 = 0x7f0800e6;

    public static final int imageView13 = 0x7f0800e7;

    public static final int imageView14 = 0x7f0800e8;

    public static final int imageView2 = 0x7f0800e9;

    public static final int imageView3 = 0x7f0800ea;

    public static final int imageView4 = 0x7f0800eb;

    public static final int imageView5 = 0x7f0800ec;

    public static final int imageView6 = 0x7f0800ed;

    public static final int imageView7 = 0x7f0800ee;

    public static final int imageView8 = 0x7f0800ef;

    public static final int imageView9 = 0x7f0800f0;

    public static final int imageViewAnim = 0x7f0800f1;

    public static final int menu_btn = 0x7f080120;

    public static final int newsListView = 0x7f08014d;

    public static final int no_btn = 0x7f080150;

    public static final int ok_btn = 0x7f080158;

    public static final int profileImage = 0x7f08016d;

    public static final int progressBar = 0x7f08016e;

    public static final int relativeLayout2 = 0x7f080174;

    public static final int start = 0x7f0801bc;

    public static final int tagListView = 0x7f0801c8;

    public static final int textView = 0x7f0801dd;

    public static final int textView2 = 0x7f0801de;

    public static final int textView20 = 0x7f0801df;

    public static final int textView3 = 0x7f0801e0;

    public static final int textView4 = 0x7f0801e1;

    public static final int textView5 = 0x7f0801e2;

    public static final int textView6 = 0x7f0801e3;

    public static final int textView7 = 0x7f0801e4;

    public static final int textView8 = 0x7f0801e5;

    public static final int view2 = 0x7f080205;

    public static final int view3 = 0x7f080206;

    public static final int view4 = 0x7f080207;

    public static final int webV2 = 0x7f080210;

    public static final int webView = 0x7f080211;

    private id() {}
  }

  public static final class layout {
    public static final int activity_loading = 0x7f0b001c;

    public static final int activity_login = 0x7f0b001d;

    public static final int activity_main = 0x7f0b001e;

    public static final int activity_news = 0x7f0b001f;

    public static final int activity_popravka = 0x7f0b0020;

    public static final int activity_web = 0x7f0b0021;

    public static final int network_error_dialog = 0x7f0b0065;

    public static final int permission_dialog = 0x7f0b006c;

    public static final int tag_row_view = 0x7f0b0071;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_round = 0x7f0d0001;

    private mipmap() {}
  }

  public static final class string {
    public static final int ad_nfcTurnOn_message = 0x7f0f001b;

    public static final int ad_nfcTurnOn_neg = 0x7f0f001c;

    public static final int ad_nfcTurnOn_pos = 0x7f0f001d;

    public static final int ad_nfcTurnOn_title = 0x7f0f001e;

    public static final int aiddescription = 0x7f0f001f;

    public static final int app_name = 0x7f0f0021;

    public static final int confirm = 0x7f0f002d;

    public static final int edit_text_hint = 0x7f0f002e;

    public static final int initial_status_nfc = 0x7f0f0036;

    public static final int servicedesc = 0x7f0f00a0;

    public static final int toast_msg = 0x7f0f00a4;

    public static final int tv_noNfc = 0x7f0f00a5;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme_Button = 0x7f100009;

    public static final int AppTheme_Button2 = 0x7f10000a;

    public static final int CircularImageView = 0x7f10011e;

    public static final int DialogAnimation = 0x7f10011f;

    public static final int Theme_AppCompat_NoActionBar_ = 0x7f100216;

    public static final int Theme_StudentskiDomNk = 0x7f100267;

    private style() {}
  }

  public static final class xml {
    public static final int activity_loading_scene = 0x7f120000;

    public static final int apduservice = 0x7f120001;

    public static final int backup_rules = 0x7f120002;

    public static final int data_extraction_rules = 0x7f120003;

    public static final int nfc_tech_filter = 0x7f120004;

    private xml() {}
  }
}
