package com.dev.ui_composable;

public final class R {
  private R() {}

  public static final class drawable {
    public static int arrow_back_black_ios_new_24px = 2131165306;

    public static int arrow_white_white_ios_new_24px = 2131165307;

    public static int module_ic_coil_placeholder = 2131165623;

    public static int radio_button_unchecked_24px = 2131165769;

    private drawable() {}
  }

  public static final class raw {
    public static int ui_error = 2131755010;

    public static int ui_loading = 2131755011;

    public static int ui_null_content = 2131755012;

    private raw() {}
  }

  public static final class string {
    public static int lce_reload_text = 2131820679;

    private string() {}
  }
}
