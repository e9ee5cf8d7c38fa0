package com.example.module_hzd_host;

public final class R {
  private R() {}

  public static final class id {
    public static int appbar_layout = 2131230831;

    public static int bannerContainer = 2131230860;

    public static int informationFlowContainer = 2131231110;

    public static int ivAdd = 2131231125;

    public static int ivBack = 2131231126;

    public static int ivBanner = 2131231127;

    public static int ivBg = 2131231128;

    public static int ivCreateNovel = 2131231130;

    public static int ivDaka = 2131231131;

    public static int ivFenLei = 2131231133;

    public static int ivLgRead = 2131231136;

    public static int ivLgSf = 2131231137;

    public static int ivMore = 2131231138;

    public static int ivPic = 2131231139;

    public static int ivReadGan = 2131231142;

    public static int ivTitle = 2131231143;

    public static int llNothing = 2131231781;

    public static int rvList = 2131232030;

    public static int rvListDetails = 2131232031;

    public static int rvListFL = 2131232032;

    public static int rvListSub = 2131232033;

    public static int tablayout = 2131232144;

    public static int tvChineseTxt = 2131232228;

    public static int tvContent = 2131232230;

    public static int tvDay = 2131232231;

    public static int tvDayWrod = 2131232232;

    public static int tvEnglishTxt = 2131232233;

    public static int tvMore = 2131232234;

    public static int tvNum = 2131232235;

    public static int tvTab1 = 2131232236;

    public static int tvTime = 2131232244;

    public static int tvTitle = 2131232245;

    public static int tvType = 2131232248;

    public static int viewpager = 2131232360;

    private id() {}
  }

  public static final class layout {
    public static int activity_book_more = 2131427358;

    public static int activity_bookshelf = 2131427359;

    public static int activity_daka_everyday = 2131427361;

    public static int activity_fenlei_book = 2131427362;

    public static int activity_readganwu = 2131427370;

    public static int activity_rewenmore = 2131427371;

    public static int fragment_all_book = 2131427412;

    public static int fragment_library_day_word = 2131427417;

    public static int fragment_library_find = 2131427418;

    public static int fragment_library_home = 2131427419;

    public static int fragment_news_sub = 2131427421;

    public static int fragment_type_book = 2131427423;

    public static int item_library_style1 = 2131427429;

    public static int item_library_style10 = 2131427430;

    public static int item_library_style2 = 2131427431;

    public static int item_library_style3 = 2131427432;

    public static int item_library_style4 = 2131427433;

    public static int item_library_style5 = 2131427434;

    public static int item_library_style6 = 2131427435;

    public static int item_library_style7 = 2131427436;

    public static int item_library_style8 = 2131427437;

    public static int item_library_style9 = 2131427438;

    private layout() {}
  }

  public static final class mipmap {
    public static int a_daka2_ban_2 = 2131623938;

    public static int a_daka2_ban_4 = 2131623939;

    public static int a_daka_bg = 2131623940;

    public static int a_faxian_ban_1 = 2131623942;

    public static int a_faxian_ban_10 = 2131623943;

    public static int a_faxian_ban_3 = 2131623944;

    public static int a_faxian_ban_4 = 2131623945;

    public static int a_faxian_ban_5 = 2131623946;

    public static int a_faxian_ban_6 = 2131623947;

    public static int a_faxian_ban_7 = 2131623948;

    public static int a_faxian_ban_8 = 2131623949;

    public static int a_faxian_ban_9 = 2131623950;

    public static int a_fenlei_ban_2 = 2131623951;

    public static int a_meiriyidu_ban_1 = 2131623964;

    public static int a_meiriyidu_ban_10 = 2131623965;

    public static int a_meiriyidu_ban_11 = 2131623966;

    public static int a_meiriyidu_ban_2 = 2131623967;

    public static int a_meiriyidu_ban_3 = 2131623968;

    public static int a_meiriyidu_ban_4 = 2131623969;

    public static int a_meiriyidu_ban_5 = 2131623970;

    public static int a_meiriyidu_ban_8 = 2131623971;

    public static int a_meiriyidu_ban_9 = 2131623972;

    public static int a_shouye2_ban_1 = 2131623973;

    public static int a_shouye_ban_1 = 2131623974;

    public static int a_shouye_ban_2 = 2131623975;

    public static int a_shouye_ban_8 = 2131623976;

    public static int a_shouye_ban_9 = 2131623977;

    public static int a_shujia_ban_1 = 2131623978;

    public static int a_shujia_ban_2 = 2131623979;

    public static int a_shujia_ban_3 = 2131623980;

    public static int a_shujia_ban_4 = 2131623981;

    public static int a_shujia_ban_5 = 2131623982;

    public static int a_sucai_ban_1 = 2131623983;

    public static int a_sucai_ban_10 = 2131623984;

    public static int a_sucai_ban_11 = 2131623985;

    public static int a_sucai_ban_12 = 2131623986;

    public static int a_sucai_ban_13 = 2131623987;

    public static int a_sucai_ban_14 = 2131623988;

    public static int a_sucai_ban_15 = 2131623989;

    public static int a_sucai_ban_16 = 2131623990;

    public static int a_sucai_ban_17 = 2131623991;

    public static int a_sucai_ban_18 = 2131623992;

    public static int a_sucai_ban_19 = 2131623993;

    public static int a_sucai_ban_2 = 2131623994;

    public static int a_sucai_ban_20 = 2131623995;

    public static int a_sucai_ban_3 = 2131623996;

    public static int a_sucai_ban_4 = 2131623997;

    public static int a_sucai_ban_5 = 2131623998;

    public static int a_sucai_ban_6 = 2131623999;

    public static int a_sucai_ban_7 = 2131624000;

    public static int a_sucai_ban_8 = 2131624001;

    public static int a_sucai_ban_9 = 2131624002;

    public static int a_syueduganwu2_ban_1 = 2131624003;

    public static int a_syueduganwu_ban_1 = 2131624004;

    public static int a_syueduganwu_ban_2 = 2131624005;

    public static int a_syueduganwu_ban_3 = 2131624006;

    public static int a_yuedu_ban_4 = 2131624025;

    public static int book_tab1 = 2131624030;

    public static int book_tab2 = 2131624031;

    public static int book_tab3 = 2131624032;

    public static int book_tab4 = 2131624033;

    public static int book_tab5 = 2131624034;

    private mipmap() {}
  }
}
