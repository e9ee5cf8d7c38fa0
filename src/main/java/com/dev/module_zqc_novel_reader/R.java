package com.dev.module_zqc_novel_reader;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int module_novel_img1 = 2131165624;

    public static int module_novel_img2 = 2131165625;

    public static int module_novel_img3 = 2131165626;

    public static int module_novel_img4 = 2131165627;

    public static int module_novel_img5 = 2131165628;

    public static int module_novel_img6 = 2131165629;

    public static int module_novel_img7 = 2131165630;

    public static int ic_delete = 2131165770;

    private drawable() {
    }
  }

  public static final class id {
    public static int addBooks_composeView = 2131230818;

    public static int addClassify_composeView = 2131230819;

    public static int bannerContainer = 2131230860;

    public static int checkIn_composeView = 2131230933;

    public static int idiomDetail_composeView = 2131231088;

    public static int idiomHome_composeView = 2131231089;

    public static int main = 2131231798;

    public static int newsDetail_composeView = 2131231887;

    public static int news_composeView = 2131231888;

    public static int novelHome_composeView = 2131231899;

    public static int readBook_composeView = 2131232002;

    public static int selectBook_composeView = 2131232064;

    public static int singleBook_composeView = 2131232090;

    public static int writingHome_composeView = 2131232379;

    public static int writing_composeView = 2131232380;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_add_books = 2131427356;

    public static int activity_add_classify = 2131427357;

    public static int activity_check_in = 2131427360;

    public static int activity_idiom_detail = 2131427366;

    public static int activity_news = 2131427367;

    public static int activity_news_detail = 2131427368;

    public static int activity_read_book = 2131427369;

    public static int activity_select_book = 2131427372;

    public static int activity_single_book = 2131427373;

    public static int activity_writing = 2131427379;

    public static int fragment_home_idiom = 2131427414;

    public static int fragment_home_novel = 2131427415;

    public static int fragment_home_writing = 2131427416;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int module_check_in_ic1 = 2131624054;

    public static int module_check_in_ic10 = 2131624055;

    public static int module_check_in_ic2 = 2131624056;

    public static int module_check_in_ic3 = 2131624057;

    public static int module_check_in_ic4 = 2131624058;

    public static int module_check_in_ic5 = 2131624059;

    public static int module_check_in_ic6 = 2131624060;

    public static int module_check_in_ic7 = 2131624061;

    public static int module_check_in_ic8 = 2131624062;

    public static int module_check_in_ic9 = 2131624063;

    public static int module_idiom_banner_img1 = 2131624064;

    public static int module_idiom_ic1 = 2131624065;

    public static int module_idiom_img1 = 2131624066;

    public static int module_idiom_img2 = 2131624067;

    public static int module_idiom_img3 = 2131624068;

    public static int module_idiom_img4 = 2131624069;

    public static int module_idiom_img5 = 2131624070;

    public static int module_novel_ic1 = 2131624071;

    public static int module_novel_ic2 = 2131624072;

    public static int module_novel_img8 = 2131624073;

    public static int module_novel_null_file_img = 2131624074;

    public static int module_writing_ic1 = 2131624111;

    public static int module_writing_ic2 = 2131624112;

    public static int module_writing_ic3 = 2131624113;

    public static int module_writing_ic4 = 2131624114;

    public static int module_writing_img1 = 2131624115;

    private mipmap() {
    }
  }

  public static final class style {
    public static int Theme_AppCompat_ZqcNovelReader = 2131886678;

    public static int Theme_ZqcNovelReader = 2131886762;

    private style() {
    }
  }
}
