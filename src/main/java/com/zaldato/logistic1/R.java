package com.zaldato.logistic1;

/**
 * Wrapper class for application resources.
 * Offers fast resource lookup (constant time) for layouts, views, strings, colors,
 * images etc.
 * 
 */
public final class R {
    public static final class anim {
        
        public static final int slide=0x7f040000;
        
        public static final int slide_in_from_left=0x7f040001;
        
        public static final int slide_in_from_right=0x7f040002;
        
        public static final int slide_out_to_left=0x7f040003;
        
        public static final int slide_out_to_right=0x7f040004;
        
        public static final int slideleft=0x7f040005;
        
        public static final int slideright=0x7f040006;
    }
    public static final class array {
        
        public static final int array_itemtype=0x7f090002;
        
        public static final int array_pickupmode=0x7f090001;
        
        public static final int array_servicetype=0x7f090000;
    }
    public static final class attr {
        
        public static final int com_facebook_auxiliary_view_position=0x7f01000a;
        
        public static final int com_facebook_confirm_logout=0x7f010000;
        
        public static final int com_facebook_foreground_color=0x7f010006;
        
        public static final int com_facebook_horizontal_alignment=0x7f01000b;
        
        public static final int com_facebook_is_cropped=0x7f010005;
        
        public static final int com_facebook_login_text=0x7f010001;
        
        public static final int com_facebook_logout_text=0x7f010002;
        
        public static final int com_facebook_object_id=0x7f010007;
        
        public static final int com_facebook_object_type=0x7f010008;
        
        public static final int com_facebook_preset_size=0x7f010004;
        
        public static final int com_facebook_style=0x7f010009;
        
        public static final int com_facebook_tooltip_mode=0x7f010003;
    }
    public static final class color {
        
        public static final int com_facebook_blue=0x7f070000;
        
        public static final int com_facebook_button_background_color=0x7f070005;
        
        public static final int com_facebook_button_background_color_disabled=0x7f070006;
        
        public static final int com_facebook_button_background_color_pressed=0x7f070007;
        
        public static final int com_facebook_button_like_background_color_selected=0x7f070008;
        
        public static final int com_facebook_button_login_silver_background_color=0x7f070009;
        
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f07000a;
        
        public static final int com_facebook_button_send_background_color=0x7f07000b;
        
        public static final int com_facebook_button_send_background_color_pressed=0x7f07000c;
        
        public static final int com_facebook_likeboxcountview_border_color=0x7f070002;
        
        public static final int com_facebook_likeboxcountview_text_color=0x7f070003;
        
        public static final int com_facebook_likeview_text_color=0x7f070001;
        
        public static final int com_facebook_share_button_text_color=0x7f070004;
    }
    public static final class dimen {
        
        public static final int activity_horizontal_margin=0x7f080013;
        
        public static final int activity_vertical_margin=0x7f080014;
        
        public static final int com_facebook_likeboxcountview_border_radius=0x7f080005;
        
        public static final int com_facebook_likeboxcountview_border_width=0x7f080006;
        
        public static final int com_facebook_likeboxcountview_caret_height=0x7f080004;
        
        public static final int com_facebook_likeboxcountview_caret_width=0x7f080003;
        
        public static final int com_facebook_likeboxcountview_text_padding=0x7f080008;
        
        public static final int com_facebook_likeboxcountview_text_size=0x7f080007;
        
        public static final int com_facebook_likeview_edge_padding=0x7f080001;
        
        public static final int com_facebook_likeview_internal_padding=0x7f080002;
        
        public static final int com_facebook_likeview_text_size=0x7f080000;
        
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f08000b;
        
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f08000a;
        
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f080009;
        
        public static final int com_facebook_share_button_compound_drawable_padding=0x7f08000c;
        
        public static final int com_facebook_share_button_padding_bottom=0x7f08000d;
        
        public static final int com_facebook_share_button_padding_left=0x7f08000e;
        
        public static final int com_facebook_share_button_padding_right=0x7f08000f;
        
        public static final int com_facebook_share_button_padding_top=0x7f080010;
        
        public static final int com_facebook_share_button_text_size=0x7f080011;
        
        public static final int com_facebook_tooltip_horizontal_padding=0x7f080012;
    }
    public static final class drawable {
        
        public static final int backwhite=0x7f020000;
        
        public static final int bgdepanbaru=0x7f020001;
        
        public static final int bgform=0x7f020002;
        
        public static final int bglogin=0x7f020003;
        
        public static final int com_facebook_button_background=0x7f020004;
        
        public static final int com_facebook_button_icon=0x7f020005;
        
        public static final int com_facebook_button_like_background=0x7f020006;
        
        public static final int com_facebook_button_like_icon_selected=0x7f020007;
        
        public static final int com_facebook_button_login_silver_background=0x7f020008;
        
        public static final int com_facebook_button_send_background=0x7f020009;
        
        public static final int com_facebook_button_send_icon=0x7f02000a;
        
        public static final int com_facebook_close=0x7f02000b;
        
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02000c;
        
        public static final int com_facebook_profile_picture_blank_square=0x7f02000d;
        
        public static final int com_facebook_tooltip_black_background=0x7f02000e;
        
        public static final int com_facebook_tooltip_black_bottomnub=0x7f02000f;
        
        public static final int com_facebook_tooltip_black_topnub=0x7f020010;
        
        public static final int com_facebook_tooltip_black_xout=0x7f020011;
        
        public static final int com_facebook_tooltip_blue_background=0x7f020012;
        
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f020013;
        
        public static final int com_facebook_tooltip_blue_topnub=0x7f020014;
        
        public static final int com_facebook_tooltip_blue_xout=0x7f020015;
        
        public static final int costrate2=0x7f020016;
        
        public static final int delivery_title=0x7f020017;
        
        public static final int fblogin=0x7f020018;
        
        public static final int home=0x7f020019;
        
        public static final int howto=0x7f02001a;
        
        public static final int howto2=0x7f02001b;
        
        public static final int ic_launcher=0x7f02001c;
        
        public static final int icon_contactus=0x7f02001d;
        
        public static final int icon_history=0x7f02001e;
        
        public static final int icon_howto=0x7f02001f;
        
        public static final int icon_myaccount=0x7f020020;
        
        public static final int icon_order=0x7f020021;
        
        public static final int icon_rates=0x7f020022;
        
        public static final int icon_slidermenu=0x7f020023;
        
        public static final int icon_terms=0x7f020024;
        
        public static final int icon_tracing=0x7f020025;
        
        public static final int login=0x7f020026;
        
        public static final int logotelc=0x7f020027;
        
        public static final int mainbg=0x7f020028;
        
        public static final int messenger_bubble_large_blue=0x7f020029;
        
        public static final int messenger_bubble_large_white=0x7f02002a;
        
        public static final int messenger_bubble_small_blue=0x7f02002b;
        
        public static final int messenger_bubble_small_white=0x7f02002c;
        
        public static final int messenger_button_blue_bg_round=0x7f02002d;
        
        public static final int messenger_button_blue_bg_selector=0x7f02002e;
        
        public static final int messenger_button_send_round_shadow=0x7f02002f;
        
        public static final int messenger_button_white_bg_round=0x7f020030;
        
        public static final int messenger_button_white_bg_selector=0x7f020031;
        
        public static final int noday=0x7f020032;
        
        public static final int order1=0x7f020033;
        
        public static final int order2=0x7f020034;
        
        public static final int order2b=0x7f020035;
        
        public static final int order2d=0x7f020036;
        
        public static final int order_title=0x7f020037;
        
        public static final int page_how_to_order=0x7f020038;
        
        public static final int postman=0x7f020039;
        
        public static final int rates_title=0x7f02003a;
        
        public static final int sidemenu=0x7f02003b;
        
        public static final int splash1=0x7f02003c;
        
        public static final int telc_mid=0x7f02003d;
        
        public static final int titlebg=0x7f02003e;
        
        public static final int tracing2=0x7f02003f;
        
        public static final int tracking=0x7f020040;
        
        public static final int truk=0x7f020041;
        
        public static final int truk2=0x7f020042;
    }
    public static final class id {
        
        public static final int TextView04=0x7f0b006f;
        
        public static final int TextView041=0x7f0b0072;
        
        public static final int TextView0411=0x7f0b007b;
        
        public static final int TextView0411aa=0x7f0b0085;
        
        public static final int TextView0411ax=0x7f0b008f;
        
        public static final int TextView0412=0x7f0b0078;
        
        public static final int TextView04121=0x7f0b0082;
        
        public static final int TextView041211=0x7f0b008c;
        
        public static final int TextView042=0x7f0b0075;
        
        public static final int TextView0421=0x7f0b007e;
        
        public static final int TextView0421a=0x7f0b0088;
        
        public static final int TextView0421aa=0x7f0b0092;
        
        public static final int actxtAsal=0x7f0b0069;
        
        public static final int actxtTujuan=0x7f0b006a;
        
        public static final int automatic=0x7f0b0000;
        
        public static final int bottom=0x7f0b000c;
        
        public static final int box_count=0x7f0b0009;
        
        public static final int btnCheckRates=0x7f0b006d;
        
        public static final int btnCheckVoucher=0x7f0b00e0;
        
        public static final int btnCommitOrder=0x7f0b00e1;
        
        public static final int btnFbLogin=0x7f0b00ac;
        
        public static final int btnNext=0x7f0b00c2;
        
        public static final int btnOrder=0x7f0b00f0;
        
        public static final int btnPickAddress=0x7f0b00c7;
        
        public static final int btnRegister=0x7f0b00ad;
        
        public static final int btnSubmitCheckReceipt=0x7f0b0047;
        
        public static final int btnSubmitConfirm=0x7f0b0043;
        
        public static final int btnSubmitLogin=0x7f0b00aa;
        
        public static final int btnSubmitRegistration=0x7f0b00fa;
        
        public static final int button=0x7f0b000a;
        
        public static final int button1=0x7f0b009b;
        
        public static final int button2=0x7f0b0099;
        
        public static final int center=0x7f0b000f;
        
        public static final int com_facebook_body_frame=0x7f0b0060;
        
        public static final int com_facebook_button_xout=0x7f0b0062;
        
        public static final int com_facebook_fragment_container=0x7f0b005e;
        
        public static final int com_facebook_login_activity_progress_bar=0x7f0b005f;
        
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0b0064;
        
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0b0063;
        
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0b0061;
        
        public static final int display_always=0x7f0b0001;
        
        public static final int imageView1=0x7f0b00f1;
        
        public static final int imageView1d=0x7f0b00fd;
        
        public static final int imageView2=0x7f0b0038;
        
        public static final int imageView2a=0x7f0b0100;
        
        public static final int imageView2d=0x7f0b00ff;
        
        public static final int imageView2dsd=0x7f0b00fe;
        
        public static final int imageView3=0x7f0b0016;
        
        public static final int imageView31=0x7f0b001a;
        
        public static final int imageView3112=0x7f0b002e;
        
        public static final int imageView312=0x7f0b002a;
        
        public static final int imageView312q=0x7f0b0032;
        
        public static final int imageView32=0x7f0b001e;
        
        public static final int imageView3211=0x7f0b0022;
        
        public static final int imageView3211aa=0x7f0b0026;
        
        public static final int imgHowTo=0x7f0b003a;
        
        public static final int imgOrder=0x7f0b003b;
        
        public static final int imgRates=0x7f0b003d;
        
        public static final int imgSideMenu=0x7f0b0039;
        
        public static final int imgTrace=0x7f0b003c;
        
        public static final int inline=0x7f0b000d;
        
        public static final int large=0x7f0b0003;
        
        public static final int lblSelectAddress=0x7f0b00c8;
        
        public static final int left=0x7f0b0010;
        
        public static final int linearLayout1=0x7f0b0014;
        
        public static final int linearLayout1a=0x7f0b009c;
        
        public static final int linearLayout2=0x7f0b003e;
        
        public static final int llCallUs=0x7f0b0031;
        
        public static final int llChangePassword=0x7f0b0025;
        
        public static final int llChangePasswordLine=0x7f0b0028;
        
        public static final int llConfirm=0x7f0b001d;
        
        public static final int llConfirmationLine=0x7f0b0020;
        
        public static final int llContact=0x7f0b002d;
        
        public static final int llContactLine=0x7f0b0030;
        
        public static final int llContactLines=0x7f0b0034;
        
        public static final int llDimension=0x7f0b00ec;
        
        public static final int llHistory=0x7f0b0015;
        
        public static final int llHistoryLine=0x7f0b0018;
        
        public static final int llHistoryList=0x7f0b0096;
        
        public static final int llHomeMain=0x7f0b009a;
        
        public static final int llHomeMenu=0x7f0b0098;
        
        public static final int llLogin=0x7f0b0019;
        
        public static final int llLoginLine=0x7f0b001c;
        
        public static final int llLogout=0x7f0b0035;
        
        public static final int llMainContent=0x7f0b0037;
        
        public static final int llMyAccount=0x7f0b0021;
        
        public static final int llMyAccountLine=0x7f0b0024;
        
        public static final int llPayment=0x7f0b00cd;
        
        public static final int llPickUpDate=0x7f0b00bd;
        
        public static final int llPickUpTime=0x7f0b00c0;
        
        public static final int llSideMenu=0x7f0b0013;
        
        public static final int llTermLine=0x7f0b002c;
        
        public static final int llTerms=0x7f0b0029;
        
        public static final int llVouchInsert=0x7f0b00de;
        
        public static final int lsvHistory=0x7f0b00cb;
        
        public static final int messenger_send_button=0x7f0b00ae;
        
        public static final int never_display=0x7f0b0002;
        
        public static final int normal=0x7f0b0004;
        
        public static final int open_graph=0x7f0b0006;
        
        public static final int page=0x7f0b0007;
        
        public static final int parent=0x7f0b0012;
        
        public static final int radioSex=0x7f0b00f3;
        
        public static final int rboFemale=0x7f0b00f5;
        
        public static final int rboMale=0x7f0b00f4;
        
        public static final int relLayout1=0x7f0b0095;
        
        public static final int right=0x7f0b0011;
        
        public static final int rlHistoraaaa=0x7f0b00c5;
        
        public static final int rlHistorya=0x7f0b00c4;
        
        public static final int rlHistoryc=0x7f0b00ca;
        
        public static final int rowTextView=0x7f0b00fb;
        
        public static final int scvHistory=0x7f0b00c3;
        
        public static final int scvHistoryList=0x7f0b00c9;
        
        public static final int scvMain=0x7f0b00e2;
        
        public static final int scvPayment=0x7f0b00cc;
        
        public static final int scvReceipt=0x7f0b0048;
        
        public static final int small=0x7f0b0005;
        
        public static final int spnItemType=0x7f0b00e9;
        
        public static final int spnServiceType=0x7f0b00eb;
        
        public static final int standard=0x7f0b000b;
        
        public static final int tableLayout1=0x7f0b0049;
        
        public static final int tableLayout3=0x7f0b005d;
        
        public static final int tableRow1=0x7f0b006e;
        
        public static final int tableRow121caa=0x7f0b00db;
        
        public static final int tableRow121sa=0x7f0b00d6;
        
        public static final int tableRow121sda=0x7f0b00d9;
        
        public static final int tableRow1d21a=0x7f0b00d3;
        
        public static final int tableRow1d21aa=0x7f0b00d0;
        
        public static final int tableRow2=0x7f0b004a;
        
        public static final int tableRow24=0x7f0b0055;
        
        public static final int tableRow2a=0x7f0b004c;
        
        public static final int tableRow2aa=0x7f0b004f;
        
        public static final int tableRow2aav=0x7f0b0052;
        
        public static final int tableRow3=0x7f0b0081;
        
        public static final int tableRow33=0x7f0b0058;
        
        public static final int tableRow4=0x7f0b008b;
        
        public static final int tblHistory=0x7f0b0097;
        
        public static final int textView1=0x7f0b0045;
        
        public static final int textView11=0x7f0b00ce;
        
        public static final int textView114=0x7f0b0059;
        
        public static final int textView116=0x7f0b005b;
        
        public static final int textView134=0x7f0b0056;
        
        public static final int textView1a=0x7f0b0050;
        
        public static final int textView1a11dd=0x7f0b00d4;
        
        public static final int textView1a11ddzz=0x7f0b00d1;
        
        public static final int textView1av=0x7f0b0053;
        
        public static final int textView1rer=0x7f0b00dc;
        
        public static final int textView1s=0x7f0b004d;
        
        public static final int textView2=0x7f0b003f;
        
        public static final int textView3=0x7f0b006b;
        
        public static final int textView4=0x7f0b0070;
        
        public static final int textView41=0x7f0b0079;
        
        public static final int textView411=0x7f0b0083;
        
        public static final int textView4111=0x7f0b008d;
        
        public static final int textView5=0x7f0b0073;
        
        public static final int textView51=0x7f0b007c;
        
        public static final int textView511=0x7f0b0086;
        
        public static final int textView5111=0x7f0b0090;
        
        public static final int textView6=0x7f0b0076;
        
        public static final int textView61=0x7f0b007f;
        
        public static final int textView61a=0x7f0b0089;
        
        public static final int textView61aa=0x7f0b0093;
        
        public static final int textViss1a11ddzz=0x7f0b00d8;
        
        public static final int tlv1=0x7f0b009d;
        
        public static final int top=0x7f0b000e;
        
        public static final int txtAddress=0x7f0b00b4;
        
        public static final int txtBack=0x7f0b0044;
        
        public static final int txtBack1=0x7f0b0068;
        
        public static final int txtBirthDate=0x7f0b00b1;
        
        public static final int txtButtonPickUpDate=0x7f0b00bf;
        
        public static final int txtButtonPickUpTime=0x7f0b00c1;
        
        public static final int txtCallUs=0x7f0b0033;
        
        public static final int txtChangePassword=0x7f0b0027;
        
        public static final int txtCity=0x7f0b00b2;
        
        public static final int txtCode=0x7f0b0066;
        
        public static final int txtConfirmation=0x7f0b001f;
        
        public static final int txtContact=0x7f0b002f;
        
        public static final int txtCountry=0x7f0b00f9;
        
        public static final int txtDestination=0x7f0b00cf;
        
        public static final int txtDimension=0x7f0b00a8;
        
        public static final int txtDiscount2=0x7f0b00d7;
        
        public static final int txtDuration=0x7f0b00a6;
        
        public static final int txtGender=0x7f0b00b0;
        
        public static final int txtHeight=0x7f0b00ef;
        
        public static final int txtHistory=0x7f0b0017;
        
        public static final int txtIdNumber=0x7f0b00f7;
        
        public static final int txtItemTypeLabel=0x7f0b00e8;
        
        public static final int txtLength=0x7f0b00ed;
        
        public static final int txtLogin=0x7f0b001b;
        
        public static final int txtLogout=0x7f0b0036;
        
        public static final int txtMail=0x7f0b0065;
        
        public static final int txtMyAccount=0x7f0b0023;
        
        public static final int txtName=0x7f0b00af;
        
        public static final int txtNetto=0x7f0b00dd;
        
        public static final int txtNewPassword1=0x7f0b0041;
        
        public static final int txtNewPassword2=0x7f0b0042;
        
        public static final int txtONSEstimation=0x7f0b0087;
        
        public static final int txtONSRatesPrice=0x7f0b008a;
        
        public static final int txtONSService=0x7f0b0084;
        
        public static final int txtPassword=0x7f0b0040;
        
        public static final int txtPhoneNo=0x7f0b00b3;
        
        public static final int txtPhoneNumber=0x7f0b00f8;
        
        public static final int txtPickAddress=0x7f0b00c6;
        
        public static final int txtPickUpDate=0x7f0b00be;
        
        public static final int txtPickUpDesc=0x7f0b00e7;
        
        public static final int txtPickUpDetails=0x7f0b00bb;
        
        public static final int txtPickUpMode=0x7f0b00a4;
        
        public static final int txtPickUpModeLabel=0x7f0b00bc;
        
        public static final int txtPickUpTime=0x7f0b00a3;
        
        public static final int txtPrice=0x7f0b00a9;
        
        public static final int txtPrice1=0x7f0b00d2;
        
        public static final int txtQuantity=0x7f0b00a7;
        
        public static final int txtQuicklyEstimation=0x7f0b0091;
        
        public static final int txtQuicklyRatesPrice=0x7f0b0094;
        
        public static final int txtQuicklyService=0x7f0b008e;
        
        public static final int txtRatesDestination=0x7f0b0074;
        
        public static final int txtRatesEstimation=0x7f0b007d;
        
        public static final int txtRatesOrigin=0x7f0b0071;
        
        public static final int txtRatesPrice=0x7f0b0080;
        
        public static final int txtRatesService=0x7f0b007a;
        
        public static final int txtRatesWeight=0x7f0b0077;
        
        public static final int txtReceipt=0x7f0b0046;
        
        public static final int txtReceiptCell=0x7f0b004b;
        
        public static final int txtReceiptConsigneeCell=0x7f0b005a;
        
        public static final int txtReceiptDateCell=0x7f0b004e;
        
        public static final int txtReceiptDestinationCell=0x7f0b0054;
        
        public static final int txtReceiptOriginCell=0x7f0b0051;
        
        public static final int txtReceiptShipperCell=0x7f0b0057;
        
        public static final int txtReceiver=0x7f0b00a0;
        
        public static final int txtReceiverAddress=0x7f0b00a2;
        
        public static final int txtReceiverCity=0x7f0b00e6;
        
        public static final int txtReceiverCountry=0x7f0b00e5;
        
        public static final int txtReceiverMail=0x7f0b00e4;
        
        public static final int txtReceiverName=0x7f0b00e3;
        
        public static final int txtReceiverPhone=0x7f0b00a1;
        
        public static final int txtRegister=0x7f0b00ab;
        
        public static final int txtSender=0x7f0b009e;
        
        public static final int txtSenderAddress=0x7f0b009f;
        
        public static final int txtSenderCity=0x7f0b00ba;
        
        public static final int txtSenderCountry=0x7f0b00b9;
        
        public static final int txtSenderMail=0x7f0b00b7;
        
        public static final int txtSenderName=0x7f0b00b6;
        
        public static final int txtSenderPhone=0x7f0b00b8;
        
        public static final int txtService=0x7f0b00a5;
        
        public static final int txtServiceModeLabel=0x7f0b00ea;
        
        public static final int txtStatusDelivery=0x7f0b005c;
        
        public static final int txtTerms=0x7f0b002b;
        
        public static final int txtTotal2=0x7f0b00d5;
        
        public static final int txtUserName=0x7f0b00f2;
        
        public static final int txtVerifyPassword=0x7f0b00f6;
        
        public static final int txtVoucher2=0x7f0b00da;
        
        public static final int txtVoucherCode=0x7f0b00df;
        
        public static final int txtWeight=0x7f0b006c;
        
        public static final int txtWidth=0x7f0b00ee;
        
        public static final int txtZipCode=0x7f0b00b5;
        
        public static final int unknown=0x7f0b0008;
        
        public static final int viewflipper=0x7f0b00fc;
        
        public static final int webView1=0x7f0b0067;
    }
    public static final class layout {
        
        public static final int activity_main=0x7f030000;
        
        public static final int activity_splash=0x7f030001;
        
        public static final int changepassword=0x7f030002;
        
        public static final int checkreceipt=0x7f030003;
        
        public static final int com_facebook_activity_layout=0x7f030004;
        
        public static final int com_facebook_login_fragment=0x7f030005;
        
        public static final int com_facebook_tooltip_bubble=0x7f030006;
        
        public static final int confirm=0x7f030007;
        
        public static final int contactus=0x7f030008;
        
        public static final int costrates=0x7f030009;
        
        public static final int history=0x7f03000a;
        
        public static final int home=0x7f03000b;
        
        public static final int howtoorder=0x7f03000c;
        
        public static final int invoice=0x7f03000d;
        
        public static final int login=0x7f03000e;
        
        public static final int messenger_button_send_blue_large=0x7f03000f;
        
        public static final int messenger_button_send_blue_round=0x7f030010;
        
        public static final int messenger_button_send_blue_small=0x7f030011;
        
        public static final int messenger_button_send_white_large=0x7f030012;
        
        public static final int messenger_button_send_white_round=0x7f030013;
        
        public static final int messenger_button_send_white_small=0x7f030014;
        
        public static final int myaccount=0x7f030015;
        
        public static final int orderonline=0x7f030016;
        
        public static final int orderonline2=0x7f030017;
        
        public static final int orderonline_next=0x7f030018;
        
        public static final int payment=0x7f030019;
        
        public static final int register=0x7f03001a;
        
        public static final int simplerow=0x7f03001b;
        
        public static final int terms=0x7f03001c;
        
        public static final int tutorial=0x7f03001d;
    }
    public static final class menu {
        
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        
        public static final int action_settings=0x7f050013;
        
        public static final int app_name=0x7f050011;
        
        public static final int com_facebook_image_download_unknown_error=0x7f05000e;
        
        public static final int com_facebook_internet_permission_error_message=0x7f05000c;
        
        public static final int com_facebook_internet_permission_error_title=0x7f05000b;
        
        public static final int com_facebook_like_button_liked=0x7f050002;
        
        public static final int com_facebook_like_button_not_liked=0x7f050001;
        
        public static final int com_facebook_loading=0x7f05000a;
        
        public static final int com_facebook_loginview_cancel_action=0x7f050009;
        
        public static final int com_facebook_loginview_log_in_button=0x7f050004;
        
        public static final int com_facebook_loginview_log_in_button_long=0x7f050005;
        
        public static final int com_facebook_loginview_log_out_action=0x7f050008;
        
        public static final int com_facebook_loginview_log_out_button=0x7f050003;
        
        public static final int com_facebook_loginview_logged_in_as=0x7f050006;
        
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f050007;
        
        public static final int com_facebook_send_button_text=0x7f050010;
        
        public static final int com_facebook_share_button_text=0x7f05000f;
        
        public static final int com_facebook_tooltip_default=0x7f05000d;
        
        public static final int hello_world=0x7f050012;
        
        public static final int messenger_send_button_text=0x7f050000;
    }
    public static final class style {
        
        public static final int MessengerButton=0x7f060000;
        
        public static final int MessengerButtonText=0x7f060007;
        
        public static final int MessengerButtonText_Blue=0x7f060008;
        
        public static final int MessengerButtonText_Blue_Large=0x7f060009;
        
        public static final int MessengerButtonText_Blue_Small=0x7f06000a;
        
        public static final int MessengerButtonText_White=0x7f06000b;
        
        public static final int MessengerButtonText_White_Large=0x7f06000c;
        
        public static final int MessengerButtonText_White_Small=0x7f06000d;
        
        public static final int MessengerButton_Blue=0x7f060001;
        
        public static final int MessengerButton_Blue_Large=0x7f060002;
        
        public static final int MessengerButton_Blue_Small=0x7f060003;
        
        public static final int MessengerButton_White=0x7f060004;
        
        public static final int MessengerButton_White_Large=0x7f060005;
        
        public static final int MessengerButton_White_Small=0x7f060006;
        
        public static final int com_facebook_button=0x7f06000f;
        
        public static final int com_facebook_button_like=0x7f060010;
        
        public static final int com_facebook_button_send=0x7f060013;
        
        public static final int com_facebook_button_share=0x7f060014;
        
        public static final int com_facebook_loginview_default_style=0x7f060011;
        
        public static final int com_facebook_loginview_silver_style=0x7f060012;
        
        public static final int tooltip_bubble_text=0x7f06000e;
    }
    
    public static final class styleable {
        
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=4;
        
        public static final int com_facebook_like_view_com_facebook_foreground_color=0;
        
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment=5;
        
        public static final int com_facebook_like_view_com_facebook_object_id=1;
        
        public static final int com_facebook_like_view_com_facebook_object_type=2;
        
        public static final int com_facebook_like_view_com_facebook_style=3;
        
        public static final int com_facebook_login_view_com_facebook_confirm_logout=0;
        
        public static final int com_facebook_login_view_com_facebook_login_text=1;
        
        public static final int com_facebook_login_view_com_facebook_logout_text=2;
        
        public static final int com_facebook_login_view_com_facebook_tooltip_mode=3;
        
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=1;
        
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size=0;
        
        public static final int[] com_facebook_like_view={0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
        
        public static final int[] com_facebook_login_view={0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
        
        public static final int[] com_facebook_profile_picture_view={0x7f010004, 0x7f010005 };
    }
}
