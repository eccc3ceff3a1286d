package com.syvovia.underwriting;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
        public static final int centered=0x7f010000;
        public static final int selectedColor=0x7f010001;
        public static final int strokeWidth=0x7f010002;
        public static final int unselectedColor=0x7f010003;
        public static final int ci_width=0x7f010004;
        public static final int ci_height=0x7f010005;
        public static final int ci_margin=0x7f010006;
        public static final int ci_animator=0x7f010007;
        public static final int ci_drawable=0x7f010008;
        public static final int fillColor=0x7f010009;
        public static final int pageColor=0x7f01000a;
        public static final int radius=0x7f01000b;
        public static final int snap=0x7f01000c;
        public static final int strokeColor=0x7f01000d;
        public static final int indicator_type=0x7f01000e;
        public static final int vpiCirclePageIndicatorStyle=0x7f01000f;
        public static final int vpiIconPageIndicatorStyle=0x7f010010;
        public static final int vpiLinePageIndicatorStyle=0x7f010011;
        public static final int vpiTitlePageIndicatorStyle=0x7f010012;
        public static final int vpiTabPageIndicatorStyle=0x7f010013;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010014;
        /** background */
        public static final int srlbg=0x7f010015;
        /** text size and color */
        public static final int srlTextSize=0x7f010016;
        /** 文本颜色 */
        public static final int srlTextColor=0x7f010017;
        /** 图片翻转动画 */
        public static final int roateImage=0x7f010018;
        public static final int flipImage=0x7f010019;
        /** 结束后的图片 */
        public static final int finishedImage=0x7f01001a;
        /** 刷新参数 */
        public static final int ptr=0x7f01001b;
        public static final int ptl=0x7f01001c;
        /** 文字 */
        public static final int pullDownLabel=0x7f01001d;
        public static final int refreshingLabel=0x7f01001e;
        public static final int releaseDownLabel=0x7f01001f;
        public static final int pullUpLabel=0x7f010020;
        public static final int loadingLabel=0x7f010021;
        public static final int releaseUpLabel=0x7f010022;
        public static final int srlAnimationStyle=0x7f010023;
        }
	public static final class string {
		public static final int action_settings=0x7f0b0000;
		public static final int alias_hint=0x7f0b0001;
		public static final int app_name=0x7f0b0002;
		public static final int error_alias_empty=0x7f0b0003;
		public static final int error_style_empty=0x7f0b0004;
		public static final int error_tag_empty=0x7f0b0005;
		public static final int error_tag_gs_empty=0x7f0b0006;
		public static final int hello_world=0x7f0b0007;
		public static final int setting_su=0x7f0b0008;
		public static final int style_hint=0x7f0b0009;
		public static final int tag_hint=0x7f0b000a;
		public static final int viewpager_indicator=0x7f0b000b;
	}
	public static final class style {
		public static final int AnimLineIndicator=0x7f0c0000;
		public static final int BottomLeft=0x7f0c0001;
		public static final int BottomRight=0x7f0c0002;
		public static final int Center=0x7f0c0003;
		public static final int CenterBottom=0x7f0c0004;
		public static final int CenterTop=0x7f0c0005;
		public static final int CenterTopLeft=0x7f0c0006;
		public static final int CenterTopRight=0x7f0c0007;
		public static final int FlatRadioButtonStylenopadding=0x7f0c0008;
		public static final int MyDialog=0x7f0c0009;
		public static final int Translucent_NoTitle=0x7f0c000a;
		public static final int progress_dialog=0x7f0c000b;
		public static final int push_alias=0x7f0c000c;
		public static final int push_style=0x7f0c000d;
		public static final int push_tag=0x7f0c000e;
		public static final int tab_textview=0x7f0c000f;
	}
	public static final class anim {
		public static final int actionsheet_dialog_in=0x7f040000;
		public static final int actionsheet_dialog_out=0x7f040001;
		public static final int anim_imageactivity=0x7f040002;
		public static final int icar_anim_imageactivity=0x7f040003;
		public static final int push_left_in=0x7f040004;
		public static final int push_left_out=0x7f040005;
		public static final int push_right_in=0x7f040006;
		public static final int push_right_out=0x7f040007;
		public static final int slide_in_from_bottom=0x7f040008;
		public static final int slide_in_from_top=0x7f040009;
		public static final int slide_out_to_bottom=0x7f04000a;
		public static final int slide_out_to_top=0x7f04000b;
	}
	public static final class animator {
		public static final int scale_with_alpha=0x7f050000;
		public static final int translation_and_rotate=0x7f050001;
	}
	public static final class array {
		public static final int province_item=0x7f070000;
	}
	public static final class color {
		public static final int default_circle_indicator_fill_color=0x7f090000;
		public static final int default_circle_indicator_page_color=0x7f090001;
		public static final int default_circle_indicator_stroke_color=0x7f090002;
		public static final int no_back=0x7f090003;
		public static final int radio_button_color=0x7f09000d;
		public static final int radio_button_color_blue=0x7f09000e;
		public static final int rb_text=0x7f090004;
		public static final int tab_blue=0x7f090005;
		public static final int tv_checked_bg=0x7f090006;
		public static final int tv_checked_nor=0x7f090007;
		public static final int tv_checked_theme=0x7f090008;
		public static final int tv_checked_zt=0x7f090009;
		public static final int tv_checked_ztbg=0x7f09000a;
		public static final int tv_checked_ztbgnor=0x7f09000b;
		public static final int tv_checked_ztnor=0x7f09000c;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f060000;
		public static final int activity_vertical_margin=0x7f060001;
		public static final int anim_circle_indicator_height=0x7f060002;
		public static final int default_circle_indicator_radius=0x7f060003;
		public static final int default_circle_indicator_stroke_width=0x7f060004;
		public static final int gridheight=0x7f060005;
		public static final int header_footer_left_right_padding=0x7f060006;
		public static final int header_footer_top_bottom_padding=0x7f060007;
		public static final int indicator_corner_radius=0x7f060008;
		public static final int indicator_internal_padding=0x7f060009;
		public static final int indicator_right_padding=0x7f06000a;
	}
	public static final class drawable {
		public static final int address=0x7f020000;
		public static final int address1=0x7f020001;
		public static final int balck_radius_square=0x7f020002;
		public static final int banner1=0x7f020003;
		public static final int banner2=0x7f020004;
		public static final int banner3=0x7f020005;
		public static final int bg_list_ed=0x7f020006;
		public static final int border_bg=0x7f020007;
		public static final int bottom_bg=0x7f020008;
		public static final int btn1=0x7f020009;
		public static final int btn2=0x7f02000a;
		public static final int btn_agree=0x7f02000b;
		public static final int btn_back=0x7f02000c;
		public static final int btn_history=0x7f02000d;
		public static final int btn_history_sel=0x7f02000e;
		public static final int btn_inform=0x7f02000f;
		public static final int btn_jujue2x=0x7f020010;
		public static final int btn_login=0x7f020011;
		public static final int btn_my=0x7f020012;
		public static final int btn_my_sel=0x7f020013;
		public static final int btn_out=0x7f020014;
		public static final int btn_pic=0x7f020015;
		public static final int btn_refuse=0x7f020016;
		public static final int btn_shenpi=0x7f020017;
		public static final int btn_shenpi_seled=0x7f020018;
		public static final int btn_task=0x7f020019;
		public static final int btn_task_sel=0x7f02001a;
		public static final int btn_todo=0x7f02001b;
		public static final int btn_todo_sel=0x7f02001c;
		public static final int btn_tongyi2x=0x7f02001d;
		public static final int cancel=0x7f02001e;
		public static final int code=0x7f02001f;
		public static final int corners_bg=0x7f020020;
		public static final int default_ptr_flip=0x7f020021;
		public static final int default_ptr_rotate=0x7f020022;
		public static final int dialogbg=0x7f020023;
		public static final int dialogshape=0x7f020024;
		public static final int empty_photo=0x7f020025;
		public static final int flat_round_shape_left=0x7f020026;
		public static final int flat_round_shape_right=0x7f020027;
		public static final int ic_done_grey600_18dp=0x7f020028;
		public static final int ic_launcher=0x7f020029;
		public static final int ic_richpush_actionbar_back=0x7f02002a;
		public static final int ic_richpush_actionbar_divider=0x7f02002b;
		public static final int ic_search_app_left=0x7f02002c;
		public static final int ico_dui2x=0x7f02002d;
		public static final int ico_shouqi2x=0x7f02002e;
		public static final int ico_xiala2x=0x7f02002f;
		public static final int icon=0x7f020030;
		public static final int icon_test=0x7f020031;
		public static final int item_bg=0x7f020032;
		public static final int item_blue=0x7f020033;
		public static final int item_blue_new=0x7f020034;
		public static final int item_yelloe_new=0x7f020035;
		public static final int item_yellow=0x7f020036;
		public static final int jigouxuanzhe=0x7f020037;
		public static final int jpush_notification_icon=0x7f020038;
		public static final int list=0x7f020039;
		public static final int list2=0x7f02003a;
		public static final int list2_1=0x7f02003b;
		public static final int list_1=0x7f02003c;
		public static final int loading=0x7f02003d;
		public static final int mask2x=0x7f02003e;
		public static final int ovalamall=0x7f02003f;
		public static final int ovalbig=0x7f020040;
		public static final int popwindow=0x7f020041;
		public static final int radio_button_color=0x7f020042;
		public static final int rectangle=0x7f020043;
		public static final int rectangle1=0x7f020044;
		public static final int richpush_btn_selector=0x7f020045;
		public static final int selector_tab_answer=0x7f020046;
		public static final int selector_tab_discover=0x7f020047;
		public static final int selector_tab_message=0x7f020048;
		public static final int selector_tab_question=0x7f020049;
		public static final int shape=0x7f02004a;
		public static final int shape1=0x7f02004b;
		public static final int sq=0x7f02004c;
		public static final int stripes=0x7f02004d;
		public static final int tiledstripes=0x7f02004e;
		public static final int top_bg=0x7f02004f;
		public static final int white_radius=0x7f020050;
		public static final int zk=0x7f020051;
	}
	public static final class id {
		public static final int actionbarLayoutId=0x7f0d00ac;
		public static final int back=0x7f0d0013;
		public static final int baobiao=0x7f0d0072;
		public static final int bt_alias=0x7f0d00c9;
		public static final int bt_backpwd=0x7f0d0007;
		public static final int bt_back=0x7f0d0034;
		public static final int bt_exit=0x7f0d007d;
		public static final int bt_hbdate=0x7f0d005e;
		public static final int bt_hbsq=0x7f0d0036;
		public static final int bt_jgcx=0x7f0d0066;
		public static final int bt_newpwd=0x7f0d000a;
		public static final int bt_query=0x7f0d0033;
		public static final int bt_tag=0x7f0d00c7;
		public static final int bt_tehe=0x7f0d0025;
		public static final int bt_true_pwd=0x7f0d005c;
		public static final int btn_jujue=0x7f0d0052;
		public static final int btn_tongyi=0x7f0d0053;
		public static final int btncancel=0x7f0d003c;
		public static final int btnok=0x7f0d003b;
		public static final int bu_setTime=0x7f0d00cc;
		public static final int cb_friday=0x7f0d00d1;
		public static final int cb_monday=0x7f0d00cd;
		public static final int cb_saturday=0x7f0d00d2;
		public static final int cb_sunday=0x7f0d00d3;
		public static final int cb_thursday=0x7f0d00d0;
		public static final int cb_tuesday=0x7f0d00ce;
		public static final int cb_wednesday=0x7f0d00cf;
		public static final int default_bottom_left_indicator=0x7f0d00b4;
		public static final int default_bottom_right_indicator=0x7f0d00b3;
		public static final int default_center_bottom_indicator=0x7f0d00b2;
		public static final int default_center_indicator=0x7f0d00b1;
		public static final int default_center_top_indicator=0x7f0d00b5;
		public static final int default_center_top_left_indicator=0x7f0d00b7;
		public static final int default_center_top_right_indicator=0x7f0d00b6;
		public static final int details_jbxx=0x7f0d0039;
		public static final int diqu=0x7f0d001b;
		public static final int div_view=0x7f0d0080;
		public static final int end_date=0x7f0d0091;
		public static final int end_time=0x7f0d00d5;
		public static final int et_account=0x7f0d0008;
		public static final int et_alias=0x7f0d00c8;
		public static final int et_password=0x7f0d000d;
		public static final int et_phoneNum=0x7f0d0009;
		public static final int et_search=0x7f0d006b;
		public static final int et_shuru=0x7f0d0051;
		public static final int et_tag=0x7f0d00c6;
		public static final int fl_my=0x7f0d0061;
		public static final int flip=0x7f0d0003;
		public static final int frame_container=0x7f0d007f;
		public static final int gridview=0x7f0d009c;
		public static final int home_baobiao=0x7f0d0083;
		public static final int home_hebao=0x7f0d0082;
		public static final int home_qiangdan=0x7f0d0081;
		public static final int home_shezhi=0x7f0d0084;
		public static final int ib_exitend=0x7f0d006c;
		public static final int icon=0x7f0d001e;
		public static final int im_1=0x7f0d0044;
		public static final int im_2=0x7f0d0047;
		public static final int im_3=0x7f0d004a;
		public static final int im_4=0x7f0d004d;
		public static final int im_5=0x7f0d0050;
		public static final int im_jibie=0x7f0d0069;
		public static final int image=0x7f0d0085;
		public static final int imb_back=0x7f0d0040;
		public static final int imgRichpushBtnBack=0x7f0d00ad;
		public static final int imgView=0x7f0d00ae;
		public static final int indicator=0x7f0d0088;
		public static final int indicator_anim_circle=0x7f0d0000;
		public static final int indicator_anim_line=0x7f0d0001;
		public static final int indicator_default=0x7f0d0002;
		public static final int indicator_default_circle=0x7f0d008a;
		public static final int init=0x7f0d00be;
		public static final int insurance=0x7f0d0097;
		public static final int iv_1=0x7f0d002c;
		public static final int iv_2=0x7f0d002f;
		public static final int iv_3=0x7f0d0074;
		public static final int iv_avatar=0x7f0d0099;
		public static final int iv_image=0x7f0d008b;
		public static final int iv_login=0x7f0d000c;
		public static final int iv_sjxuanzhong=0x7f0d003f;
		public static final int iv_xuanzhong=0x7f0d0019;
		public static final int iv_xuanzhong2=0x7f0d0056;
		public static final int layout_root=0x7f0d00c5;
		public static final int ll_1=0x7f0d003d;
		public static final int ll_edition=0x7f0d0071;
		public static final int ll_forms=0x7f0d0063;
		public static final int ll_itme=0x7f0d008c;
		public static final int ll_msg=0x7f0d0026;
		public static final int ll_quxiao=0x7f0d00d9;
		public static final int ll_sbzt=0x7f0d00d6;
		public static final int ll_set=0x7f0d0064;
		public static final int ll_shangban=0x7f0d00d7;
		public static final int ll_shenpi=0x7f0d0041;
		public static final int ll_xiaban=0x7f0d00d8;
		public static final int loading=0x7f0d0086;
		public static final int loginbtn=0x7f0d000f;
		public static final int lv=0x7f0d006d;
		public static final int lv_gongsi=0x7f0d001c;
		public static final int lv_hb=0x7f0d0060;
		public static final int lv_list=0x7f0d00b9;
		public static final int lv_sanji=0x7f0d001d;
		public static final int m_icon=0x7f0d0021;
		public static final int m_text=0x7f0d0023;
		public static final int m_title=0x7f0d0022;
		public static final int mprogressBar=0x7f0d0017;
		public static final int msg_rec=0x7f0d00c1;
		public static final int pager=0x7f0d0087;
		public static final int pb_message=0x7f0d00c4;
		public static final int plate_number=0x7f0d0092;
		public static final int progress_iv=0x7f0d00c3;
		public static final int radiogroup=0x7f0d0038;
		public static final int rb_canjia=0x7f0d002a;
		public static final int rb_test=0x7f0d0029;
		public static final int resumePush=0x7f0d00c0;
		public static final int rg_test=0x7f0d0028;
		public static final int rl_bendi=0x7f0d0079;
		public static final int rl_danju=0x7f0d0027;
		public static final int rl_enddate=0x7f0d002e;
		public static final int rl_fragment=0x7f0d001a;
		public static final int rl_head=0x7f0d0012;
		public static final int rl_heart=0x7f0d0024;
		public static final int rl_heat=0x7f0d005d;
		public static final int rl_home_mian_layout=0x7f0d0065;
		public static final int rl_image=0x7f0d0089;
		public static final int rl_jibie=0x7f0d0067;
		public static final int rl_label=0x7f0d007e;
		public static final int rl_progressBar=0x7f0d0016;
		public static final int rl_shangban=0x7f0d0075;
		public static final int rl_shenhe1=0x7f0d0042;
		public static final int rl_shenhe2=0x7f0d0045;
		public static final int rl_shenhe3=0x7f0d0048;
		public static final int rl_shenhe4=0x7f0d004b;
		public static final int rl_shenhe5=0x7f0d004e;
		public static final int rl_shixiao=0x7f0d0057;
		public static final int rl_startdate=0x7f0d002b;
		public static final int rl_title=0x7f0d0006;
		public static final int rl_tongji=0x7f0d0058;
		public static final int rl_versions_mark=0x7f0d0077;
		public static final int rotate=0x7f0d0004;
		public static final int scl=0x7f0d000b;
		public static final int search=0x7f0d006a;
		public static final int setStyle1=0x7f0d00ca;
		public static final int setStyle2=0x7f0d00cb;
		public static final int setting=0x7f0d00c2;
		public static final int start_date=0x7f0d0090;
		public static final int start_time=0x7f0d00d4;
		public static final int stopPush=0x7f0d00bf;
		public static final int swipeRefreshLayout=0x7f0d005f;
		public static final int testbtn=0x7f0d0005;
		public static final int text=0x7f0d0020;
		public static final int textView=0x7f0d00b8;
		public static final int title=0x7f0d001f;
		public static final int tvRichpushTitle=0x7f0d00af;
		public static final int tv_1=0x7f0d0043;
		public static final int tv_2=0x7f0d0046;
		public static final int tv_3=0x7f0d0049;
		public static final int tv_4=0x7f0d004c;
		public static final int tv_5=0x7f0d004f;
		public static final int tv_actionTm=0x7f0d0096;
		public static final int tv_addrname=0x7f0d0054;
		public static final int tv_appkey=0x7f0d00ba;
		public static final int tv_bendi=0x7f0d007c;
		public static final int tv_biaoti=0x7f0d0035;
		public static final int tv_chename=0x7f0d0031;
		public static final int tv_chepai=0x7f0d0032;
		public static final int tv_chulitime=0x7f0d00aa;
		public static final int tv_cmodelNme=0x7f0d00a1;
		public static final int tv_cmodeltime=0x7f0d00a0;
		public static final int tv_content=0x7f0d009b;
		public static final int tv_cplateNo=0x7f0d009f;
		public static final int tv_enddate=0x7f0d0030;
		public static final int tv_forgetpwd=0x7f0d0010;
		public static final int tv_hnamt=0x7f0d008e;
		public static final int tv_huancun=0x7f0d007a;
		public static final int tv_imei=0x7f0d00bc;
		public static final int tv_jibie=0x7f0d0068;
		public static final int tv_job=0x7f0d006e;
		public static final int tv_my=0x7f0d0062;
		public static final int tv_name=0x7f0d008d;
		public static final int tv_name1=0x7f0d0018;
		public static final int tv_name2=0x7f0d0055;
		public static final int tv_namt=0x7f0d009e;
		public static final int tv_namy=0x7f0d008f;
		public static final int tv_newpwd=0x7f0d005a;
		public static final int tv_oldpwd=0x7f0d0059;
		public static final int tv_package=0x7f0d00bb;
		public static final int tv_phone=0x7f0d0070;
		public static final int tv_pop_jibie=0x7f0d009d;
		public static final int tv_sanjiname=0x7f0d003e;
		public static final int tv_shangban=0x7f0d0076;
		public static final int tv_size=0x7f0d007b;
		public static final int tv_startdate=0x7f0d002d;
		public static final int tv_status=0x7f0d0098;
		public static final int tv_szname=0x7f0d006f;
		public static final int tv_time=0x7f0d0093;
		public static final int tv_tishi=0x7f0d000e;
		public static final int tv_title=0x7f0d009a;
		public static final int tv_truepwd=0x7f0d005b;
		public static final int tv_version=0x7f0d00bd;
		public static final int tv_vhlType=0x7f0d00a2;
		public static final int tv_zhnamt=0x7f0d00a4;
		public static final int tv_zname=0x7f0d00a3;
		public static final int txt_baobiaotitle=0x7f0d0014;
		public static final int txtchgedpay=0x7f0d003a;
		public static final int uppwd=0x7f0d0073;
		public static final int vehicle_date=0x7f0d0094;
		public static final int vehicle_model=0x7f0d0095;
		public static final int versions_mark=0x7f0d0078;
		public static final int view=0x7f0d0011;
		public static final int view_pager=0x7f0d00b0;
		public static final int web_baobiao=0x7f0d0015;
		public static final int web_content=0x7f0d0037;
		public static final int zend_date=0x7f0d00a6;
		public static final int zinsurance=0x7f0d00ab;
		public static final int zoom_image_view=0x7f0d00da;
		public static final int zplate_number=0x7f0d00a7;
		public static final int zstart_date=0x7f0d00a5;
		public static final int zvehicle_date=0x7f0d00a8;
		public static final int zvehicle_model=0x7f0d00a9;
	}
	public static final class layout {
		public static final int a_test=0x7f030000;
		public static final int activity_forgetpwd=0x7f030001;
		public static final int activity_main=0x7f030002;
		public static final int baobiaoactivity=0x7f030003;
		public static final int child_item=0x7f030004;
		public static final int cityactivity=0x7f030005;
		public static final int cityactivity_sanji=0x7f030006;
		public static final int customer_notitfication_layout=0x7f030007;
		public static final int customer_notitfication_layout_one=0x7f030008;
		public static final int date_queryactivity=0x7f030009;
		public static final int detailsactivity=0x7f03000a;
		public static final int dialog=0x7f03000b;
		public static final int empcdptcde=0x7f03000c;
		public static final int examine_activity=0x7f03000d;
		public static final int gridview_layout=0x7f03000e;
		public static final int group_itme=0x7f03000f;
		public static final int home_baobiao_fragment=0x7f030010;
		public static final int home_forms_fragment=0x7f030011;
		public static final int home_hebao_fragment=0x7f030012;
		public static final int home_my_fragment=0x7f030013;
		public static final int home_qiangdan_fragment=0x7f030014;
		public static final int home_shezhi_fragment=0x7f030015;
		public static final int home_zancun_fragment=0x7f030016;
		public static final int homeactivity=0x7f030017;
		public static final int image_detail_fragment=0x7f030018;
		public static final int image_detail_pager=0x7f030019;
		public static final int image_details=0x7f03001a;
		public static final int item_gridview=0x7f03001b;
		public static final int item_hebao=0x7f03001c;
		public static final int item_list=0x7f03001d;
		public static final int item_popwindow=0x7f03001e;
		public static final int item_qiangdan=0x7f03001f;
		public static final int item_zancun=0x7f030020;
		public static final int jpush_richpush_actionbar_layout=0x7f030021;
		public static final int layout_anim_circle_indicator=0x7f030022;
		public static final int layout_anim_line_indicator=0x7f030023;
		public static final int layout_default_indicator=0x7f030024;
		public static final int list=0x7f030025;
		public static final int list_item=0x7f030026;
		public static final int list_layout=0x7f030027;
		public static final int main=0x7f030028;
		public static final int progress_dialog_view=0x7f030029;
		public static final int push_set_dialog=0x7f03002a;
		public static final int set_push_time=0x7f03002b;
		public static final int shangban_activity=0x7f03002c;
		public static final int welcome_layout=0x7f03002d;
		public static final int zoom_image_layout=0x7f03002e;
	}
	public static final class integer {
		public static final int default_circle_indicator_orientation=0x7f0a0000;
	}
	public static final class bool {
		public static final int default_circle_indicator_centered=0x7f080000;
		public static final int default_circle_indicator_snap=0x7f080001;
	}

	public static final class styleable {
		/**
		 * Attributes that can be used with a CirclePageIndicator.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_android_background android:background}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_android_orientation android:orientation}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_centered com.syvovia.underwriting:centered}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_fillColor com.syvovia.underwriting:fillColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_pageColor com.syvovia.underwriting:pageColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_radius com.syvovia.underwriting:radius}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_snap com.syvovia.underwriting:snap}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_strokeColor com.syvovia.underwriting:strokeColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CirclePageIndicator_strokeWidth com.syvovia.underwriting:strokeWidth}</code></td><td></td></tr>
		 * </table>
		 * @see #CirclePageIndicator_android_background
		 * @see #CirclePageIndicator_android_orientation
		 * @see #CirclePageIndicator_centered
		 * @see #CirclePageIndicator_fillColor
		 * @see #CirclePageIndicator_pageColor
		 * @see #CirclePageIndicator_radius
		 * @see #CirclePageIndicator_snap
		 * @see #CirclePageIndicator_strokeColor
		 * @see #CirclePageIndicator_strokeWidth
		 */
		public static final int[] CirclePageIndicator={ 0x010100c4, 0x010100d4,
		0x7f010000, 0x7f010002, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
		0x7f01000d };
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#background}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name android:background
		 */
		public static final int CirclePageIndicator_android_background=1;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#orientation}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name android:orientation
		 */
		public static final int CirclePageIndicator_android_orientation=0;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#centered}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:centered
		 */
		public static final int CirclePageIndicator_centered=2;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#fillColor}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:fillColor
		 */
		public static final int CirclePageIndicator_fillColor=4;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#pageColor}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:pageColor
		 */
		public static final int CirclePageIndicator_pageColor=5;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#radius}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:radius
		 */
		public static final int CirclePageIndicator_radius=6;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#snap}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:snap
		 */
		public static final int CirclePageIndicator_snap=7;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#strokeColor}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:strokeColor
		 */
		public static final int CirclePageIndicator_strokeColor=8;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#strokeWidth}
		 * attribute's value can be found in the {@link #CirclePageIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:strokeWidth
		 */
		public static final int CirclePageIndicator_strokeWidth=3;
		/**
		 * Attributes that can be used with a InfiniteIndicatorLayout.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #InfiniteIndicatorLayout_indicator_type com.syvovia.underwriting:indicator_type}</code></td><td></td></tr>
		 * </table>
		 * @see #InfiniteIndicatorLayout_indicator_type
		 */
		public static final int[] InfiniteIndicatorLayout={ 0x7f01000e };
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#indicator_type}
		 * attribute's value can be found in the {@link #InfiniteIndicatorLayout} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:indicator_type
		 */
		public static final int InfiniteIndicatorLayout_indicator_type=0;
		/**
		 * Attributes that can be used with a ViewPagerIndicator.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.syvovia.underwriting:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #ViewPagerIndicator_vpiIconPageIndicatorStyle com.syvovia.underwriting:vpiIconPageIndicatorStyle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #ViewPagerIndicator_vpiLinePageIndicatorStyle com.syvovia.underwriting:vpiLinePageIndicatorStyle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle com.syvovia.underwriting:vpiTabPageIndicatorStyle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle com.syvovia.underwriting:vpiTitlePageIndicatorStyle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle com.syvovia.underwriting:vpiUnderlinePageIndicatorStyle}</code></td><td></td></tr>
		 * </table>
		 * @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
		 * @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
		 */
		public static final int[] ViewPagerIndicator={ 0x7f01000f, 0x7f010010,
		0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014 };
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#vpiCirclePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:vpiCirclePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#vpiIconPageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:vpiIconPageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=1;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#vpiLinePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:vpiLinePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=2;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#vpiTabPageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:vpiTabPageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=4;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#vpiTitlePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:vpiTitlePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=3;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#vpiUnderlinePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:vpiUnderlinePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=5;
		public static final int[] swiperefresh={ 0x7f010015, 0x7f010016,
		0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
		0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
		0x7f010023 };
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#srlbg}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:srlbg
		 */
		public static final int swiperefresh_srlbg=0;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#srlTextSize}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:srlTextSize
		 */
		public static final int swiperefresh_srlTextSize=1;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#srlTextColor}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:srlTextColor
		 */
		public static final int swiperefresh_srlTextColor=2;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#roateImage}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:roateImage
		 */
		public static final int swiperefresh_roateImage=3;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#flipImage}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:flipImage
		 */
		public static final int swiperefresh_flipImage=4;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#finishedImage}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:finishedImage
		 * 结束后的图片
		 */
		public static final int swiperefresh_finishedImage=5;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#ptr}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:ptr
		 * 刷新参数
		 */
		public static final int swiperefresh_ptr=6;
		public static final int swiperefresh_ptl=7;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#pullDownLabel}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:pullDownLabel
		 * 文字
		 */
		public static final int swiperefresh_pullDownLabel=8;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#refreshingLabel}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:refreshingLabel
		 */
		public static final int swiperefresh_refreshingLabel=9;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#releaseDownLabel}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:releaseDownLabel
		 */
		public static final int swiperefresh_releaseDownLabel=10;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#pullUpLabel}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:pullUpLabel
		 */
		public static final int swiperefresh_pullUpLabel=11;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#loadingLabel}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:loadingLabel
		 */
		public static final int swiperefresh_loadingLabel=12;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#releaseUpLabel}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:releaseUpLabel
		 */
		public static final int swiperefresh_releaseUpLabel=13;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#srlAnimationStyle}
		 * attribute's value can be found in the {@link #swiperefresh} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:srlAnimationStyle
		 */
		public static final int swiperefresh_srlAnimationStyle=14;
		/**
		 * Attributes that can be used with a AnimIndicator.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #AnimIndicator_ci_animator com.syvovia.underwriting:ci_animator}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AnimIndicator_ci_drawable com.syvovia.underwriting:ci_drawable}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AnimIndicator_ci_height com.syvovia.underwriting:ci_height}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AnimIndicator_ci_margin com.syvovia.underwriting:ci_margin}</code></td><td></td></tr>
		 * <tr><td><code>{@link #AnimIndicator_ci_width com.syvovia.underwriting:ci_width}</code></td><td></td></tr>
		 * </table>
		 * @see #AnimIndicator_ci_animator
		 * @see #AnimIndicator_ci_drawable
		 * @see #AnimIndicator_ci_height
		 * @see #AnimIndicator_ci_margin
		 * @see #AnimIndicator_ci_width
		 */
		public static final int[] AnimIndicator={ 0x7f010004, 0x7f010005,
		0x7f010006, 0x7f010007, 0x7f010008 };
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#ci_animator}
		 * attribute's value can be found in the {@link #AnimIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:ci_animator
		 */
		public static final int AnimIndicator_ci_animator=3;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#ci_drawable}
		 * attribute's value can be found in the {@link #AnimIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:ci_drawable
		 */
		public static final int AnimIndicator_ci_drawable=4;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#ci_height}
		 * attribute's value can be found in the {@link #AnimIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:ci_height
		 */
		public static final int AnimIndicator_ci_height=1;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#ci_margin}
		 * attribute's value can be found in the {@link #AnimIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:ci_margin
		 */
		public static final int AnimIndicator_ci_margin=2;
		/**
		 * <p>This symbol is the offset where the {@link com.syvovia.underwriting.R.attr#ci_width}
		 * attribute's value can be found in the {@link #AnimIndicator} array.
		 *
		 *
		 * @attr name com.syvovia.underwriting:ci_width
		 */
		public static final int AnimIndicator_ci_width=0;
	}
}
