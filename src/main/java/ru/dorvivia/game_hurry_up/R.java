package ru.dorvivia.game_hurry_up;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int myalpha = 0x7f01002a;
        public static final int mycombo = 0x7f01002b;
        public static final int myrotate = 0x7f01002c;
        public static final int myscale = 0x7f01002d;
        public static final int mytrans = 0x7f01002e;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f050021;
        public static final int color_black = 0x7f05002e;
        public static final int color_blue = 0x7f05002f;
        public static final int color_custom_dlg_bgrd2 = 0x7f050030;
        public static final int color_custom_dlg_text = 0x7f050031;
        public static final int color_custom_dlg_title = 0x7f050032;
        public static final int color_fon_line = 0x7f050033;
        public static final int color_red = 0x7f050034;
        public static final int color_tv_other = 0x7f050035;
        public static final int color_white = 0x7f050036;
        public static final int fon_menu_bar = 0x7f050078;
        public static final int purple_200 = 0x7f0502f6;
        public static final int purple_500 = 0x7f0502f7;
        public static final int purple_700 = 0x7f0502f8;
        public static final int teal_200 = 0x7f050306;
        public static final int teal_700 = 0x7f050307;
        public static final int white = 0x7f05030a;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int a1 = 0x7f070029;
        public static final int a2 = 0x7f07002a;
        public static final int a3 = 0x7f07002b;
        public static final int a4 = 0x7f07002c;
        public static final int add_heart0 = 0x7f07007c;
        public static final int add_heart1 = 0x7f07007d;
        public static final int add_heart2 = 0x7f07007e;
        public static final int add_heart3 = 0x7f07007f;
        public static final int add_heart4 = 0x7f070080;
        public static final int add_heart5 = 0x7f070081;
        public static final int b1 = 0x7f070084;
        public static final int b2 = 0x7f070085;
        public static final int b3 = 0x7f070086;
        public static final int b4 = 0x7f070087;
        public static final int b5 = 0x7f070088;
        public static final int b6 = 0x7f070089;
        public static final int b7 = 0x7f07008a;
        public static final int b8 = 0x7f07008b;
        public static final int back1 = 0x7f07008c;
        public static final int back2 = 0x7f07008d;
        public static final int btn_pressed = 0x7f070092;
        public static final int btn_unpressed = 0x7f070097;
        public static final int c1 = 0x7f070099;
        public static final int c2 = 0x7f07009a;
        public static final int c3 = 0x7f07009b;
        public static final int c4 = 0x7f07009c;
        public static final int d1 = 0x7f0700b0;
        public static final int d2 = 0x7f0700b1;
        public static final int d3 = 0x7f0700b2;
        public static final int d4 = 0x7f0700b3;
        public static final int dialog_border = 0x7f0700b9;
        public static final int door1 = 0x7f0700bc;
        public static final int door2 = 0x7f0700bd;
        public static final int e1 = 0x7f0700be;
        public static final int e2 = 0x7f0700bf;
        public static final int e3 = 0x7f0700c0;
        public static final int e4 = 0x7f0700c1;
        public static final int f1 = 0x7f0700c3;
        public static final int f2 = 0x7f0700c4;
        public static final int f3 = 0x7f0700c5;
        public static final int f4 = 0x7f0700c6;
        public static final int fon_a = 0x7f0700c7;
        public static final int fon_edit = 0x7f0700c8;
        public static final int fon_tv_other = 0x7f0700c9;
        public static final int h1 = 0x7f0700cc;
        public static final int h2 = 0x7f0700cd;
        public static final int h3 = 0x7f0700ce;
        public static final int h4 = 0x7f0700cf;
        public static final int heart = 0x7f0700d0;
        public static final int i1 = 0x7f0700d1;
        public static final int i2 = 0x7f0700d2;
        public static final int i3 = 0x7f0700d3;
        public static final int i4 = 0x7f0700d4;
        public static final int ic_launcher = 0x7f0700d9;
        public static final int ic_launcher_background = 0x7f0700da;
        public static final int ic_launcher_foreground = 0x7f0700db;
        public static final int j1 = 0x7f0700e5;
        public static final int j2 = 0x7f0700e6;
        public static final int j3 = 0x7f0700e7;
        public static final int j4 = 0x7f0700e8;
        public static final int leaf = 0x7f0700e9;
        public static final int other1 = 0x7f070132;
        public static final int other2 = 0x7f070133;
        public static final int other_soft0 = 0x7f070134;
        public static final int other_soft1 = 0x7f070135;
        public static final int other_soft2 = 0x7f070136;
        public static final int other_soft3 = 0x7f070137;
        public static final int other_soft4 = 0x7f070138;
        public static final int other_soft5 = 0x7f070139;
        public static final int pause = 0x7f07013b;
        public static final int pause_ = 0x7f07013c;
        public static final int play = 0x7f07013d;
        public static final int play_ = 0x7f07013e;
        public static final int preloader1 = 0x7f07013f;
        public static final int preloader_1 = 0x7f070140;
        public static final int q = 0x7f070141;
        public static final int r1 = 0x7f070142;
        public static final int r1_ = 0x7f070143;
        public static final int r2 = 0x7f070144;
        public static final int r2_ = 0x7f070145;
        public static final int r3 = 0x7f070146;
        public static final int r3_ = 0x7f070147;
        public static final int r4 = 0x7f070148;
        public static final int r4_ = 0x7f070149;
        public static final int ramka1 = 0x7f07014a;
        public static final int ramka2 = 0x7f07014b;
        public static final int rate1 = 0x7f07014c;
        public static final int rate2 = 0x7f07014d;
        public static final int selector_back = 0x7f07014e;
        public static final int selector_btn = 0x7f07014f;
        public static final int selector_btn_pause = 0x7f070150;
        public static final int selector_btn_play = 0x7f070151;
        public static final int selector_btn_r1 = 0x7f070152;
        public static final int selector_btn_r2 = 0x7f070153;
        public static final int selector_btn_r3 = 0x7f070154;
        public static final int selector_btn_r4 = 0x7f070155;
        public static final int selector_door = 0x7f070156;
        public static final int selector_other = 0x7f070157;
        public static final int selector_rate = 0x7f070158;
        public static final int selector_settings = 0x7f070159;
        public static final int selector_shareicon = 0x7f07015a;
        public static final int selector_star = 0x7f07015b;
        public static final int settings1 = 0x7f07015c;
        public static final int settings2 = 0x7f07015d;
        public static final int shareicon1 = 0x7f07015e;
        public static final int shareicon2 = 0x7f07015f;
        public static final int smail_1 = 0x7f070160;
        public static final int smail_2 = 0x7f070161;
        public static final int smail_3 = 0x7f070162;
        public static final int star = 0x7f070163;
        public static final int star1 = 0x7f070164;
        public static final int t_error = 0x7f070165;
        public static final int t_information = 0x7f070166;
        public static final int t_warning = 0x7f070167;
        public static final int toast_border = 0x7f07016a;
    }

    public static final class id {
        private id() {
        }

        public static final int btn_save = 0x7f090066;
        public static final int dialog_btn_cansel = 0x7f090094;
        public static final int dialog_btn_next = 0x7f090095;
        public static final int dialog_ll_cansel = 0x7f090097;
        public static final int dialog_ll_next = 0x7f090098;
        public static final int ed_name = 0x7f0900bb;
        public static final int id_lay_otziv = 0x7f0900ec;
        public static final int imageView1 = 0x7f0900f1;
        public static final int imageView10 = 0x7f0900f2;
        public static final int imageView11 = 0x7f0900f3;
        public static final int imageView12 = 0x7f0900f4;
        public static final int imageView13 = 0x7f0900f5;
        public static final int imageView14 = 0x7f0900f6;
        public static final int imageView15 = 0x7f0900f7;
        public static final int imageView16 = 0x7f0900f8;
        public static final int imageView17 = 0x7f0900f9;
        public static final int imageView18 = 0x7f0900fa;
        public static final int imageView19 = 0x7f0900fb;
        public static final int imageView20 = 0x7f0900fc;
        public static final int imageView21 = 0x7f0900fd;
        public static final int imageView22 = 0x7f0900fe;
        public static final int imageView23 = 0x7f0900ff;
        public static final int imageView24 = 0x7f090100;
        public static final int imageView25 = 0x7f090101;
        public static final int imageView26 = 0x7f090102;
        public static final int imageView27 = 0x7f090103;
        public static final int imageView28 = 0x7f090104;
        public static final int imageView29 = 0x7f090105;
        public static final int imageView30 = 0x7f090106;
        public static final int imageView31 = 0x7f090107;
        public static final int imageView32 = 0x7f090108;
        public static final int imageView36 = 0x7f090109;
        public static final int imageView4 = 0x7f09010a;
        public static final int imageView5 = 0x7f09010b;
        public static final int imageView6 = 0x7f09010c;
        public static final int imageView7 = 0x7f09010d;
        public static final int imageView8 = 0x7f09010e;
        public static final int imageView9 = 0x7f09010f;
        public static final int img_buy = 0x7f090111;
        public static final int img_dialog = 0x7f090112;
        public static final int img_door = 0x7f090113;
        public static final int img_in_up = 0x7f090114;
        public static final int img_ocenka = 0x7f090115;
        public static final int img_other = 0x7f090116;
        public static final int img_other_soft_back = 0x7f090117;
        public static final int img_pause = 0x7f090118;
        public static final int img_play = 0x7f090119;
        public static final int img_rate = 0x7f09011a;
        public static final int img_rate_back = 0x7f09011b;
        public static final int img_setting = 0x7f09011c;
        public static final int img_share = 0x7f09011d;
        public static final int img_soft0 = 0x7f09011e;
        public static final int img_soft1 = 0x7f09011f;
        public static final int img_soft2 = 0x7f090120;
        public static final int img_soft3 = 0x7f090121;
        public static final int img_soft4 = 0x7f090122;
        public static final int img_soft5 = 0x7f090123;
        public static final int lay_fon = 0x7f090132;
        public static final int lay_main = 0x7f090133;
        public static final int lay_setting = 0x7f090134;
        public static final int lv_rate = 0x7f090141;
        public static final int progress_bar = 0x7f0901a3;
        public static final int scrollView1 = 0x7f0901bf;
        public static final int seekBar1 = 0x7f0901d9;
        public static final int textView1 = 0x7f090218;
        public static final int textView2 = 0x7f090219;
        public static final int textView3 = 0x7f09021a;
        public static final int textView6 = 0x7f09021b;
        public static final int text_soft0 = 0x7f09021f;
        public static final int text_soft1 = 0x7f090220;
        public static final int text_soft2 = 0x7f090221;
        public static final int text_soft3 = 0x7f090222;
        public static final int text_soft4 = 0x7f090223;
        public static final int tv_date = 0x7f09023e;
        public static final int tv_dialog_text = 0x7f09023f;
        public static final int tv_dialog_title = 0x7f090240;
        public static final int tv_id = 0x7f090241;
        public static final int tv_life = 0x7f090242;
        public static final int tv_name = 0x7f090243;
        public static final int tv_round = 0x7f090244;
        public static final int tv_score = 0x7f090245;
        public static final int tv_soft0 = 0x7f090246;
        public static final int tv_soft1 = 0x7f090247;
        public static final int tv_soft2 = 0x7f090248;
        public static final int tv_soft3 = 0x7f090249;
        public static final int tv_soft4 = 0x7f09024a;
        public static final int tv_soft5 = 0x7f09024b;
        public static final int tv_speed = 0x7f09024c;
        public static final int tv_title_order_c_choose = 0x7f09024d;
        public static final int tv_version = 0x7f09024e;
    }

    public static final class layout {
        private layout() {
        }

        public static final int custom_toast = 0x7f0c001d;
        public static final int dialog_custom_msg = 0x7f0c002d;
        public static final int item_rating = 0x7f0c002e;
        public static final int main = 0x7f0c0034;
        public static final int other_soft = 0x7f0c0069;
        public static final int rating = 0x7f0c006a;
        public static final int settings = 0x7f0c006e;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_background = 0x7f0e0001;
        public static final int ic_launcher_foreground = 0x7f0e0002;
        public static final int ic_launcher_round = 0x7f0e0003;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 0x7f10001b;
        public static final int app_name = 0x7f10001d;
        public static final int hello_world = 0x7f100040;
        public static final int name_soft0 = 0x7f1000a7;
        public static final int name_soft1 = 0x7f1000a8;
        public static final int name_soft2 = 0x7f1000a9;
        public static final int name_soft3 = 0x7f1000aa;
        public static final int name_soft4 = 0x7f1000ab;
        public static final int name_soft5 = 0x7f1000ac;
        public static final int text_soft0 = 0x7f1000b9;
        public static final int text_soft1 = 0x7f1000ba;
        public static final int text_soft2 = 0x7f1000bb;
        public static final int text_soft3 = 0x7f1000bc;
        public static final int text_soft4 = 0x7f1000bd;
        public static final int text_soft5 = 0x7f1000be;
        public static final int title_activity_other__soft = 0x7f1000bf;
        public static final int title_activity_rating = 0x7f1000c0;
        public static final int title_activity_settings = 0x7f1000c1;
        public static final int version = 0x7f1000c2;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 0x7f110009;
        public static final int AppTheme = 0x7f11000a;
        public static final int Theme_Game_Hurry_Up = 0x7f110228;
    }
}
