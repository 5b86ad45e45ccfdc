/*
 * Holds named int constants, one per string entry, so other code can refer to each entry by name
 * instead of by a literal number. Every field is static final with a literal initializer, which
 * makes it a compile-time constant in Java: classes that read it get the number copied in, so a
 * changed value reaches them only when they are rebuilt. The names appear in alphabetical order
 * and the values rise with that order, with some numbers skipped. The class keeps no state.
 */
package com.google.android.material;

/**
 * Members are read only as static fields, as in R$string.chip_text, because no instance or
 * subclass of this class can exist.
 */
public final class R$string {
   /**
    * The abc_ group runs from 2131623936 to 2131623962 without gaps, one step per name:
    * abc_toolbar_collapse_description, the 27th entry, is 2131623936 + 26.
    */
   public static final int abc_action_bar_home_description = 2131623936;
   public static final int abc_action_bar_up_description = 2131623937;
   public static final int abc_action_menu_overflow_description = 2131623938;
   public static final int abc_action_mode_done = 2131623939;
   public static final int abc_activity_chooser_view_see_all = 2131623940;
   public static final int abc_activitychooserview_choose_application = 2131623941;
   public static final int abc_capital_off = 2131623942;
   public static final int abc_capital_on = 2131623943;
   public static final int abc_menu_alt_shortcut_label = 2131623944;
   public static final int abc_menu_ctrl_shortcut_label = 2131623945;
   public static final int abc_menu_delete_shortcut_label = 2131623946;
   public static final int abc_menu_enter_shortcut_label = 2131623947;
   public static final int abc_menu_function_shortcut_label = 2131623948;
   public static final int abc_menu_meta_shortcut_label = 2131623949;
   public static final int abc_menu_shift_shortcut_label = 2131623950;
   public static final int abc_menu_space_shortcut_label = 2131623951;
   public static final int abc_menu_sym_shortcut_label = 2131623952;
   public static final int abc_prepend_shortcut_label = 2131623953;
   public static final int abc_search_hint = 2131623954;
   public static final int abc_searchview_description_clear = 2131623955;
   public static final int abc_searchview_description_query = 2131623956;
   public static final int abc_searchview_description_search = 2131623957;
   public static final int abc_searchview_description_submit = 2131623958;
   public static final int abc_searchview_description_voice = 2131623959;
   public static final int abc_shareactionprovider_share_with = 2131623960;
   public static final int abc_shareactionprovider_share_with_application = 2131623961;
   public static final int abc_toolbar_collapse_description = 2131623962;
   /**
    * The sequence skips 2131623963 before this entry and 2131623966 two entries later, so a value
    * cannot be worked out by adding an offset to a neighbouring constant.
    */
   public static final int appbar_scrolling_view_behavior = 2131623964;
   public static final int bottom_sheet_behavior = 2131623965;
   public static final int character_counter_content_description = 2131623967;
   public static final int character_counter_overflowed_content_description = 2131623968;
   public static final int character_counter_pattern = 2131623969;
   public static final int chip_text = 2131623970;
   public static final int clear_text_end_icon_content_description = 2131623971;
   public static final int error_icon_content_description = 2131623972;
   public static final int exposed_dropdown_menu_content_description = 2131623973;
   public static final int fab_transformation_scrim_behavior = 2131623974;
   public static final int fab_transformation_sheet_behavior = 2131623975;
   public static final int hide_bottom_view_on_scroll_behavior = 2131623976;
   public static final int icon_content_description = 2131623977;
   public static final int item_view_role_description = 2131623978;
   /**
    * range_end comes before range_start because the order follows the names, so range_end is
    * 2131623979 and range_start is 2131623980.
    */
   public static final int material_slider_range_end = 2131623979;
   public static final int material_slider_range_start = 2131623980;
   /**
    * The 35 mtrl_ constants run without gaps from 2131623981 to 2131624015, since 2131624015 −
    * 2131623981 + 1 = 35.
    */
   public static final int mtrl_badge_numberless_content_description = 2131623981;
   public static final int mtrl_chip_close_icon_content_description = 2131623982;
   public static final int mtrl_exceed_max_badge_number_content_description = 2131623983;
   public static final int mtrl_exceed_max_badge_number_suffix = 2131623984;
   public static final int mtrl_picker_a11y_next_month = 2131623985;
   public static final int mtrl_picker_a11y_prev_month = 2131623986;
   public static final int mtrl_picker_announce_current_selection = 2131623987;
   public static final int mtrl_picker_cancel = 2131623988;
   public static final int mtrl_picker_confirm = 2131623989;
   public static final int mtrl_picker_date_header_selected = 2131623990;
   public static final int mtrl_picker_date_header_title = 2131623991;
   public static final int mtrl_picker_date_header_unselected = 2131623992;
   public static final int mtrl_picker_day_of_week_column_header = 2131623993;
   public static final int mtrl_picker_invalid_format = 2131623994;
   public static final int mtrl_picker_invalid_format_example = 2131623995;
   public static final int mtrl_picker_invalid_format_use = 2131623996;
   public static final int mtrl_picker_invalid_range = 2131623997;
   public static final int mtrl_picker_navigate_to_year_description = 2131623998;
   public static final int mtrl_picker_out_of_range = 2131623999;
   public static final int mtrl_picker_range_header_only_end_selected = 2131624000;
   public static final int mtrl_picker_range_header_only_start_selected = 2131624001;
   public static final int mtrl_picker_range_header_selected = 2131624002;
   public static final int mtrl_picker_range_header_title = 2131624003;
   public static final int mtrl_picker_range_header_unselected = 2131624004;
   public static final int mtrl_picker_save = 2131624005;
   public static final int mtrl_picker_text_input_date_hint = 2131624006;
   public static final int mtrl_picker_text_input_date_range_end_hint = 2131624007;
   public static final int mtrl_picker_text_input_date_range_start_hint = 2131624008;
   public static final int mtrl_picker_text_input_day_abbr = 2131624009;
   public static final int mtrl_picker_text_input_month_abbr = 2131624010;
   public static final int mtrl_picker_text_input_year_abbr = 2131624011;
   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131624012;
   public static final int mtrl_picker_toggle_to_day_selection = 2131624013;
   public static final int mtrl_picker_toggle_to_text_input_mode = 2131624014;
   public static final int mtrl_picker_toggle_to_year_selection = 2131624015;
   /**
    * After mtrl_picker_toggle_to_year_selection at 2131624015, the next value is 2131624019, so
    * 2131624016 to 2131624018 match no name in this class.
    */
   public static final int password_toggle_content_description = 2131624019;
   public static final int path_password_eye = 2131624020;
   public static final int path_password_eye_mask_strike_through = 2131624021;
   public static final int path_password_eye_mask_visible = 2131624022;
   public static final int path_password_strike_through = 2131624023;
   /**
    * This entry skips 2131624024, and the final entry then jumps 18 to 2131624043. In total the 85
    * constants cover a span of 108 numbers, so neither the entry count nor a position in the list
    * gives a value.
    */
   public static final int search_menu_title = 2131624025;
   /**
    * Each value appears exactly once in this class, so a number found here maps back to a single
    * name.
    */
   public static final int status_bar_notification_info_overflow = 2131624043;

   /**
    * The private no-argument constructor is the only constructor, so code outside the class cannot
    * create an instance, and the final modifier stops a subclass from adding one.
    */
   private R$string() {
   }
}
