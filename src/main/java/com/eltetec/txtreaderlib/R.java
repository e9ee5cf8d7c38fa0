package com.eltetec.txtreaderlib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int BgColor = 2130903040;
        public static int CircleRadius = 2130903041;

        private attr() {
        }
    }

    public static final class color {
        public static int color_0a0a12 = 2131034194;
        public static int color_22ffffff = 2131034195;
        public static int color_666666 = 2131034196;
        public static int color_7e7e7e = 2131034197;
        public static int color_858582 = 2131034198;
        public static int color_aaffffff = 2131034199;
        public static int color_black = 2131034200;
        public static int color_transparent = 2131034201;
        public static int color_withe = 2131034202;
        public static int hwTxtReader_bottom_menu_textColor = 2131034293;
        public static int hwTxtReader_colorTips = 2131034294;
        public static int hwTxtReader_styleColor1 = 2131034295;
        public static int hwTxtReader_styleColor2 = 2131034296;
        public static int hwTxtReader_styleColor3 = 2131034297;
        public static int hwTxtReader_styleColor4 = 2131034298;
        public static int hwTxtReader_styleColor5 = 2131034299;

        private color() {
        }
    }

    public static final class dimen {
        public static int hwTxtReader_ic_selector = 2131099806;
        public static int hwTxtReader_menu_textSetting_padding_leftRight = 2131099807;
        public static int hwTxtReader_menu_textSetting_padding_topBottom = 2131099808;
        public static int hwTxtReader_menu_textSize_max = 2131099809;
        public static int hwTxtReader_menu_textSize_min = 2131099810;
        public static int hwTxtReader_menu_textSize_normal = 2131099811;
        public static int hwTxtReader_menu_text_tips = 2131099812;
        public static int s_dp_10 = 2131100689;
        public static int s_dp_12 = 2131100690;
        public static int s_dp_13 = 2131100691;
        public static int s_dp_14 = 2131100692;
        public static int s_dp_15 = 2131100693;
        public static int s_dp_16 = 2131100694;
        public static int s_dp_17 = 2131100695;
        public static int s_dp_18 = 2131100696;
        public static int s_dp_20 = 2131100697;
        public static int s_dp_21 = 2131100698;
        public static int s_dp_25 = 2131100699;
        public static int s_dp_3 = 2131100700;
        public static int s_dp_30 = 2131100701;
        public static int s_dp_35 = 2131100702;
        public static int s_dp_5 = 2131100703;
        public static int s_dp_50 = 2131100704;
        public static int s_dp_55 = 2131100705;
        public static int s_dp_80 = 2131100706;
        public static int s_px_1 = 2131100707;
        public static int sp_21 = 2131100710;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_bold_normal = 2131165358;
        public static int ic_bold_selected = 2131165359;
        public static int ic_chapter = 2131165366;
        public static int ic_key_add = 2131165369;
        public static int ic_key_back = 2131165370;
        public static int ic_key_del = 2131165371;
        public static int ic_setting = 2131165381;
        public static int shape_chapter_msg = 2131165793;
        public static int shape_little_ball = 2131165796;
        public static int shape_menu_textsetting_selected = 2131165797;
        public static int shape_menu_textsetting_unselected = 2131165798;
        public static int shape_seekbar_thumb = 2131165799;
        public static int txtview_po_seekbar = 2131165821;

        private drawable() {
        }
    }

    public static final class id {
        public static int activity_hwTxtPlay_ClipBoar = 2131230798;
        public static int activity_hwTxtPlay_ClipBoar_click = 2131230799;
        public static int activity_hwTxtPlay_bottom = 2131230800;
        public static int activity_hwTxtPlay_chapterName = 2131230801;
        public static int activity_hwTxtPlay_chapter_menuText = 2131230802;
        public static int activity_hwTxtPlay_chapter_msg = 2131230803;
        public static int activity_hwTxtPlay_cover = 2131230804;
        public static int activity_hwTxtPlay_menu_bottom = 2131230805;
        public static int activity_hwTxtPlay_menu_top = 2131230806;
        public static int activity_hwTxtPlay_progress_text = 2131230807;
        public static int activity_hwTxtPlay_readerView = 2131230808;
        public static int activity_hwTxtPlay_selected_text = 2131230809;
        public static int activity_hwTxtPlay_setting_text = 2131230810;
        public static int activity_hwTxtPlay_top = 2131230811;
        public static int adapter_chapterList_index = 2131230814;
        public static int adapter_chapterList_progress = 2131230815;
        public static int adapter_chapterList_title = 2131230816;
        public static int chapter_name = 2131230931;
        public static int chapter_progress = 2131230932;
        public static int txtRead_menu_style3 = 2131232275;
        public static int txtRead_menu_textSetting1 = 2131232276;
        public static int txtRead_menu_textSetting1_bold = 2131232277;
        public static int txtRead_menu_textSetting2 = 2131232278;
        public static int txtRead_menu_textSetting2_cover = 2131232279;
        public static int txtRead_menu_textSetting2_shear = 2131232280;
        public static int txtRead_menu_textSetting2_translate = 2131232281;
        public static int txtRead_menu_textSize = 2131232282;
        public static int txtRead_menu_textSize_add = 2131232283;
        public static int txtRead_menu_textsize_del = 2131232284;
        public static int txtReader_menu_style1 = 2131232285;
        public static int txtReader_menu_style2 = 2131232286;
        public static int txtReader_menu_style4 = 2131232287;
        public static int txtReader_menu_style5 = 2131232288;
        public static int txtReader_menu_title = 2131232289;
        public static int txtReadr_menu_chapter_next = 2131232290;
        public static int txtReadr_menu_chapter_pre = 2131232291;
        public static int txtReadr_menu_seekbar = 2131232292;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_hwtxtpaly = 2131427365;
        public static int adapter_chapterlist = 2131427381;
        public static int view_chapter_msg = 2131427738;
        public static int view_menu_bottom = 2131427739;
        public static int view_menu_top = 2131427740;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int copy = 2131820627;
        public static int cover = 2131820628;
        public static int first_chapter = 2131820637;
        public static int font = 2131820638;
        public static int next_chapter = 2131820841;
        public static int page = 2131820845;
        public static int pre_chapter = 2131820862;
        public static int select_char_num = 2131820945;
        public static int selected_0_num_text = 2131820947;
        public static int shear = 2131820948;
        public static int style = 2131820952;
        public static int translate = 2131820961;
        public static int zero_percent = 2131821021;

        private string() {
        }
    }

    public static final class style {
        public static int HwTxtChapterMenuAnimation = 2131886399;
        public static int HwTxtFullScreen = 2131886400;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CircleView = {2130903040, 2130903041};
        public static int CircleView_BgColor = 0;
        public static int CircleView_CircleRadius = 1;

        private styleable() {
        }
    }
}
