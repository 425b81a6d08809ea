/*
 * Gives names to fixed integer identifiers, grouped by kind into nested classes such as Anim,
 * Color, Id, Layout and String, so that other code can refer to an entry by name instead of by
 * number. No method runs here. Every field except the three Styleable arrays is a static final int
 * with a constant initializer, so Java compiles its value directly into each class that reads it.
 * Each nested class draws its values from its own numeric band, and no two bands overlap, so a
 * value belongs to exactly one class. Only Styleable links classes, by pairing index constants
 * with arrays built from Attr values.
 */
package com.evvenex.b2b.res;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and callers reach entries
 * through qualified names such as ResourceIds.Id.back. The nested classes are static, so none of
 * them needs an instance of the outer class. Inside ResourceIds, the nested names Color, Menu and
 * String take precedence over any other type with the same simple name. Code written in this class
 * that means text must therefore spell out java.lang.String.
 */
public final class ResourceIds {

    /**
     * Holds eighteen animation identifiers. Their values run without gaps from 2130968576 for
     * alpha_in to 2130968593 for the last entry, rising by one on each line in the order listed.
     * Referring code is compiled with these numbers inlined, so changing a value here only reaches
     * that code once it is recompiled.
     */
    public static final class Anim{
        /**
         * alpha_in and alpha_out hold adjacent values, 2130968576 and 2130968577, with the _out
         * entry one higher. The bigorsmall_ and translate_ pairs follow the same pattern. Nothing
         * ties a pair together beyond that adjacency, so code that needs both entries must name
         * both.
         */
        public static final int alpha_in = 2130968576;
        public static final int alpha_out = 2130968577;
        public static final int bigorsmall_in = 2130968578;
        public static final int bigorsmall_out = 2130968579;
        public static final int fragment_btos = 2130968580;
        public static final int fragment_rotate = 2130968581;
        public static final int fragment_scale = 2130968582;
        /**
         * loading here is 2130968583. It is not the same entry as Drawable2.loading1,
         * Drawable2.loading2 or Layout.loadinganim, which sit in other bands, so the class
         * qualifier decides which identifier a caller gets.
         */
        public static final int loading = 2130968583;
        public static final int progress_animation_list = 2130968584;
        public static final int scale = 2130968585;
        public static final int translate_in_right = 2130968586;
        public static final int translate_out_left = 2130968587;
        /**
         * The six umeng_socialize_ entries continue the same run, from 2130968588 to 2130968593.
         * They come last only because the list is in name order and that prefix sorts after
         * translate_out_left.
         */
        public static final int umeng_socialize_fade_in = 2130968588;
        public static final int umeng_socialize_fade_out = 2130968589;
        public static final int umeng_socialize_shareboard_animation_in = 2130968590;
        public static final int umeng_socialize_shareboard_animation_out = 2130968591;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968592;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968593;
    }
    /**
     * Holds four attribute identifiers, 2130771968 to 2130771971, which are the lowest values in
     * the whole class. By value the order is fromDegrees, toDegrees, childSize, leftHolderWidth,
     * which is not the order of the listed names. Styleable's arrays refer to these constants by
     * name, so a change here reaches them at the next compile.
     */
    public static final class Attr{
        /**
         * childSize is 2130771970. Styleable puts it at index 2 of both ArcLayout and ArcMenu,
         * which matches ArcLayout_childSize and ArcMenu_childSize, both 2.
         */
        public static final int childSize = 2130771970;
        /**
         * fromDegrees holds the lowest Attr value, 2130771968. It is the first element of the
         * ArcLayout and ArcMenu arrays, so the matching index constants in Styleable are 0.
         */
        public static final int fromDegrees = 2130771968;
        /**
         * leftHolderWidth, 2130771971, is the only element of Styleable.RayLayout, which is why
         * RayLayout_leftHolderWidth is 0.
         */
        public static final int leftHolderWidth = 2130771971;
        /**
         * toDegrees, 2130771969, lies between fromDegrees and childSize by value and is index 1 in
         * both arc arrays.
         */
        public static final int toDegrees = 2130771969;
    }
    /**
     * Holds twenty-eight color identifiers that fill every value from 2131034112 to 2131034139.
     * The smallest is gray_white and the largest is umeng_socialize_grid_divider_line. Names are
     * listed in character-code order, which puts digits before capitals and capitals before small
     * letters, so a name's place in the list says nothing about its value.
     */
    public static final class Color{
        /**
         * color_09, color_19 and color_9D come before color_E0 and color_F0, and those come before
         * color_be, because digits sort ahead of capitals and capitals ahead of small letters.
         * Their values, 2131034123, 2131034126, 2131034122, 2131034120 and 2131034119, follow no
         * such order.
         */
        public static final int color_09 = 2131034123;
        public static final int color_19 = 2131034126;
        public static final int color_9D = 2131034122;
        public static final int color_E0 = 2131034120;
        public static final int color_F0 = 2131034119;
        public static final int color_be = 2131034121;
        public static final int color_black = 2131034117;
        public static final int color_blu = 2131034125;
        public static final int color_gr = 2131034115;
        public static final int color_or = 2131034124;
        /**
         * color_red (2131034118) and red (2131034113) are separate entries with different values.
         * Neither constant refers to the other, so code must pick the one it means.
         */
        public static final int color_red = 2131034118;
        public static final int color_white = 2131034116;
        public static final int gray_white = 2131034112;
        public static final int red = 2131034113;
        /**
         * The thirteen umeng_socialize_ entries take every value from 2131034127 to 2131034139,
         * the top of this class's range. The other fifteen entries take every value from
         * 2131034112 to 2131034126.
         */
        public static final int umeng_socialize_color_group = 2131034128;
        public static final int umeng_socialize_comments_bg = 2131034127;
        public static final int umeng_socialize_divider = 2131034131;
        public static final int umeng_socialize_edit_bg = 2131034138;
        public static final int umeng_socialize_grid_divider_line = 2131034139;
        public static final int umeng_socialize_list_item_bgcolor = 2131034130;
        public static final int umeng_socialize_list_item_textcolor = 2131034129;
        public static final int umeng_socialize_text_friends_list = 2131034134;
        public static final int umeng_socialize_text_share_content = 2131034135;
        public static final int umeng_socialize_text_time = 2131034132;
        public static final int umeng_socialize_text_title = 2131034133;
        public static final int umeng_socialize_text_ucenter = 2131034137;
        public static final int umeng_socialize_ucenter_bg = 2131034136;
        /**
         * welcome_bg, 2131034114, is listed last only because of its name. By value it is third,
         * after gray_white at 2131034112 and red at 2131034113.
         */
        public static final int welcome_bg = 2131034114;
    }
    /**
     * Holds twenty-one dimension identifiers, from 2131099648 to 2131099668. The size_ entries
     * carry a number in their names, and their values rise with that number rather than with their
     * position in the list.
     */
    public static final class Dimen{
        /**
         * activity_horizontal_margin, 2131099665, and alphabet_size, 2131099666, come right after
         * the whole size_ run by value, even though they head the list by name.
         */
        public static final int activity_horizontal_margin = 2131099665;
        public static final int alphabet_size = 2131099666;
        /**
         * size_10 is listed before size_3 because the names compare as text, where '1' sorts
         * before '3'. Yet its value, 2131099651, is three above size_3's 2131099648. In numeric
         * order the run is size_3, size_5, size_8, size_10, size_13 and so on, up to size_80 at
         * 2131099664.
         */
        public static final int size_10 = 2131099651;
        public static final int size_13 = 2131099652;
        public static final int size_14 = 2131099653;
        public static final int size_15 = 2131099654;
        public static final int size_16 = 2131099655;
        public static final int size_17 = 2131099656;
        public static final int size_18 = 2131099657;
        public static final int size_20 = 2131099658;
        public static final int size_21 = 2131099659;
        public static final int size_22 = 2131099660;
        public static final int size_25 = 2131099661;
        public static final int size_3 = 2131099648;
        public static final int size_5 = 2131099649;
        public static final int size_50 = 2131099662;
        public static final int size_60 = 2131099663;
        public static final int size_8 = 2131099650;
        public static final int size_80 = 2131099664;
        /**
         * The two pad window entries close the range at 2131099667 and 2131099668, with height
         * before width by value as well as by name.
         */
        public static final int umeng_socialize_pad_window_height = 2131099667;
        public static final int umeng_socialize_pad_window_width = 2131099668;
    }
    /**
     * Holds two hundred thirty-six drawable identifiers whose values rise by exactly one per line,
     * from 2130837504 to 2130837739 for zhanghao. In this class, list order and value order
     * therefore agree. Any entry's value can be checked by counting its lines from the top, and an
     * entry inserted mid-list without renumbering the ones after it would break that agreement.
     */
    public static final class Drawable2 {

        /**
         * This first entry holds the lowest drawable value, 2130837504. add follows at 2130837505,
         * and each later line adds one more.
         */
        public static final int a=2130837504;
        public static final int add =2130837505;
        public static final int address_y =2130837506;
        public static final int administrative_gridview =2130837507;
        public static final int agree_normal =2130837508;
        public static final int agreed =2130837509;
        public static final int anniu =2130837510;
        public static final int anniu2 =2130837511;
        public static final int answer =2130837512;
        public static final int arrow_right =2130837513;
        public static final int arrow_right2 =2130837514;
        public static final int bg_btn_login =2130837515;
        public static final int bg_edit =2130837516;
        public static final int biaodan_line =2130837517;
        public static final int btn_back_normal =2130837518;
        public static final int btn_exchange =2130837519;
        public static final int btn_radio =2130837520;
        public static final int btn_radius =2130837521;
        public static final int btn_selector =2130837522;
        public static final int btn_submit =2130837523;
        public static final int btn_userlogin =2130837524;
        public static final int buy_record =2130837525;
        public static final int cancel =2130837526;
        /**
         * chk_address_normal and chk_address_selected hold adjacent values, 2130837527 and
         * 2130837528. The fragment_category_, fragment_homepage_ and fragment_user_ pairs follow
         * the same pattern, because the suffix normal sorts before selected or seleted.
         */
        public static final int chk_address_normal =2130837527;
        public static final int chk_address_selected =2130837528;
        public static final int clearedit_normal =2130837529;
        public static final int clearshopcart =2130837530;
        public static final int confirm =2130837531;
        public static final int confirm_normal =2130837532;
        public static final int confirm_seleted =2130837533;
        public static final int cu_top =2130837534;
        public static final int ddl =2130837535;
        public static final int default_button =2130837536;
        public static final int denglu =2130837537;
        public static final int discount =2130837538;
        public static final int down =2130837539;
        public static final int edittext_focused =2130837540;
        public static final int edittext_normal =2130837541;
        public static final int edittext_userlogin =2130837542;
        public static final int food_ratingbar_full =2130837543;
        public static final int fragment_category_normal =2130837544;
        public static final int fragment_category_seleted =2130837545;
        public static final int fragment_homepage_normal =2130837546;
        public static final int fragment_homepage_seleted =2130837547;
        public static final int fragment_shopcartbg =2130837548;
        public static final int fragment_user_normal =2130837549;
        public static final int fragment_user_seleted =2130837550;
        public static final int gifts =2130837551;
        public static final int goic =2130837552;
        public static final int goods_share =2130837553;
        public static final int goshopping =2130837554;
        public static final int greenbtn =2130837555;
        public static final int greenbtn_cancel =2130837556;
        public static final int homepage_bg =2130837557;
        /**
         * The twelve ic_customer_loading entries are listed in text order: 1, 10, 11, 12, 2, 3 and
         * on to 9. Their values follow that list, not the number in the name. For example,
         * loading1 is 2130837558, loading10 is 2130837559 and loading2 is 2130837562. Code that
         * steps by adding to ic_customer_loading1 reaches ic_customer_loading10 next, not
         * ic_customer_loading2; naming each entry avoids this.
         */
        public static final int ic_customer_loading1 =2130837558;
        public static final int ic_customer_loading10 =2130837559;
        public static final int ic_customer_loading11 =2130837560;
        public static final int ic_customer_loading12 =2130837561;
        public static final int ic_customer_loading2 =2130837562;
        public static final int ic_customer_loading3 =2130837563;
        public static final int ic_customer_loading4 =2130837564;
        public static final int ic_customer_loading5 =2130837565;
        public static final int ic_customer_loading6 =2130837566;
        public static final int ic_customer_loading7 =2130837567;
        public static final int ic_customer_loading8 =2130837568;
        public static final int ic_customer_loading9 =2130837569;
        public static final int ic_tabbar_bg_click =2130837570;
        public static final int img_qr_code =2130837571;
        public static final int jia =2130837572;
        public static final int jian =2130837573;
        public static final int left_type_bg =2130837574;
        public static final int lgpwd =2130837575;
        public static final int lguser =2130837576;
        public static final int loading1 =2130837577;
        public static final int loading2 =2130837578;
        public static final int loadingbg_homepage =2130837579;
        public static final int loadingbg_homepageday =2130837580;
        public static final int log =2130837581;
        public static final int logo =2130837582;
        public static final int logoxiandian =2130837583;
        public static final int man_jian =2130837584;
        public static final int mima =2130837585;
        public static final int myorder =2130837586;
        public static final int no_searchaddress =2130837587;
        public static final int no_searchgoods =2130837588;
        public static final int open =2130837589;
        public static final int order_pay_success =2130837590;
        /**
         * The order_type entries take nine values, 2130837591 to 2130837599. They are a lone
         * order_type1_1 followed by full _0/_1 pairs for types 2 to 5; there is no order_type1_0
         * entry.
         */
        public static final int order_type1_1 =2130837591;
        public static final int order_type2_0 =2130837592;
        public static final int order_type2_1 =2130837593;
        public static final int order_type3_0 =2130837594;
        public static final int order_type3_1 =2130837595;
        public static final int order_type4_0 =2130837596;
        public static final int order_type4_1 =2130837597;
        public static final int order_type5_0 =2130837598;
        public static final int order_type5_1 =2130837599;
        public static final int page_l =2130837600;
        public static final int page_p =2130837601;
        public static final int pay_remaining =2130837602;
        public static final int paysuccessmerchants =2130837603;
        public static final int paysuccessphone =2130837604;
        public static final int personalbg =2130837605;
        public static final int positioning =2130837606;
        public static final int printer_device_name =2130837607;
        public static final int problem =2130837608;
        public static final int producttype =2130837609;
        public static final int reapackage_bg =2130837610;
        public static final int recently =2130837611;
        public static final int redbtn =2130837612;
        public static final int redpackage_normal =2130837613;
        public static final int redpackage_seleted =2130837614;
        public static final int reduction =2130837615;
        public static final int refused =2130837616;
        public static final int remaining =2130837617;
        public static final int remaining_top_up =2130837618;
        public static final int repassword =2130837619;
        public static final int rightbottom =2130837620;
        /**
         * seach (2130837621) and search (2130837622) are two separate entries with adjacent
         * values, as are search_img, search_other and search_product right after them. Each name
         * stands only for its own value.
         */
        public static final int seach =2130837621;
        public static final int search =2130837622;
        public static final int search_img =2130837623;
        public static final int search_other =2130837624;
        public static final int search_product =2130837625;
        public static final int searchshopp =2130837626;
        public static final int selector_choose_eara_ite =2130837627;
        public static final int setting =2130837628;
        public static final int settlement =2130837629;
        public static final int settlement_address =2130837630;
        public static final int settlement_bg =2130837631;
        public static final int settlement_edittext =2130837632;
        public static final int settlement_time =2130837633;
        public static final int settlement_time_close =2130837634;
        public static final int shadow =2130837635;
        public static final int share =2130837636;
        public static final int shopcart =2130837637;
        public static final int shopcartnull =2130837638;
        public static final int shoppcartnum_bg =2130837639;
        /**
         * star_off and star_on hold 2130837640 and 2130837641, with off one below on. The _off/_on
         * pairs in the umeng_socialize_ run further down follow the same pattern.
         */
        public static final int star_off =2130837640;
        public static final int star_on =2130837641;
        public static final int text_search =2130837642;
        public static final int timeline_content =2130837643;
        /**
         * The umeng_socialize_ drawables fill 2130837644 to 2130837721 in list order. Within that
         * run, sets such as action_back, action_back_normal and action_back_selected take three
         * adjacent values, with the bare name first.
         */
        public static final int umeng_socialize_action_back =2130837644;
        public static final int umeng_socialize_action_back_normal =2130837645;
        public static final int umeng_socialize_action_back_selected =2130837646;
        public static final int umeng_socialize_at_button =2130837647;
        public static final int umeng_socialize_at_normal =2130837648;
        public static final int umeng_socialize_at_selected =2130837649;
        public static final int umeng_socialize_bind_bg =2130837650;
        public static final int umeng_socialize_button_blue =2130837651;
        public static final int umeng_socialize_button_grey =2130837652;
        public static final int umeng_socialize_button_grey_blue =2130837653;
        public static final int umeng_socialize_button_login =2130837654;
        public static final int umeng_socialize_button_login_normal =2130837655;
        public static final int umeng_socialize_button_login_pressed =2130837656;
        public static final int umeng_socialize_button_red =2130837657;
        public static final int umeng_socialize_button_red_blue =2130837658;
        public static final int umeng_socialize_button_white =2130837659;
        public static final int umeng_socialize_button_white_blue =2130837660;
        public static final int umeng_socialize_default_avatar =2130837661;
        public static final int umeng_socialize_douban_off =2130837662;
        public static final int umeng_socialize_douban_on =2130837663;
        public static final int umeng_socialize_facebook =2130837664;
        public static final int umeng_socialize_fetch_image =2130837665;
        public static final int umeng_socialize_follow_check =2130837666;
        public static final int umeng_socialize_follow_off =2130837667;
        public static final int umeng_socialize_follow_on =2130837668;
        public static final int umeng_socialize_google =2130837669;
        public static final int umeng_socialize_light_bar_bg =2130837670;
        public static final int umeng_socialize_light_bar_bg_pad =2130837671;
        public static final int umeng_socialize_location_ic =2130837672;
        public static final int umeng_socialize_location_off =2130837673;
        public static final int umeng_socialize_location_on =2130837674;
        public static final int umeng_socialize_nav_bar_bg =2130837675;
        public static final int umeng_socialize_nav_bar_bg_pad =2130837676;
        public static final int umeng_socialize_oauth_check =2130837677;
        public static final int umeng_socialize_oauth_check_off =2130837678;
        public static final int umeng_socialize_oauth_check_on =2130837679;
        public static final int umeng_socialize_qq_off =2130837680;
        public static final int umeng_socialize_qq_on =2130837681;
        public static final int umeng_socialize_qzone_off =2130837682;
        public static final int umeng_socialize_qzone_on =2130837683;
        public static final int umeng_socialize_refersh =2130837684;
        public static final int umeng_socialize_renren_off =2130837685;
        public static final int umeng_socialize_renren_on =2130837686;
        public static final int umeng_socialize_search_icon =2130837687;
        public static final int umeng_socialize_shape_solid_black =2130837688;
        public static final int umeng_socialize_shape_solid_grey =2130837689;
        public static final int umeng_socialize_share_music =2130837690;
        public static final int umeng_socialize_share_pic =2130837691;
        public static final int umeng_socialize_share_to_button =2130837692;
        public static final int umeng_socialize_share_transparent_corner =2130837693;
        public static final int umeng_socialize_share_video =2130837694;
        public static final int umeng_socialize_shareboard_item_background =2130837695;
        public static final int umeng_socialize_sidebar_normal =2130837696;
        public static final int umeng_socialize_sidebar_selected =2130837697;
        public static final int umeng_socialize_sidebar_selector =2130837698;
        public static final int umeng_socialize_sina_off =2130837699;
        public static final int umeng_socialize_sina_on =2130837700;
        public static final int umeng_socialize_title_back_bt =2130837701;
        public static final int umeng_socialize_title_back_bt_normal =2130837702;
        public static final int umeng_socialize_title_back_bt_selected =2130837703;
        public static final int umeng_socialize_title_right_bt =2130837704;
        public static final int umeng_socialize_title_right_bt_normal =2130837705;
        public static final int umeng_socialize_title_right_bt_selected =2130837706;
        public static final int umeng_socialize_title_tab_button_left =2130837707;
        public static final int umeng_socialize_title_tab_button_right =2130837708;
        public static final int umeng_socialize_title_tab_left_normal =2130837709;
        public static final int umeng_socialize_title_tab_left_pressed =2130837710;
        public static final int umeng_socialize_title_tab_right_normal =2130837711;
        public static final int umeng_socialize_title_tab_right_pressed =2130837712;
        public static final int umeng_socialize_twitter =2130837713;
        public static final int umeng_socialize_tx_off =2130837714;
        public static final int umeng_socialize_tx_on =2130837715;
        public static final int umeng_socialize_wechat =2130837716;
        public static final int umeng_socialize_wechat_gray =2130837717;
        public static final int umeng_socialize_window_shadow_pad =2130837718;
        public static final int umeng_socialize_wxcircle =2130837719;
        public static final int umeng_socialize_wxcircle_gray =2130837720;
        public static final int umeng_socialize_x_button =2130837721;
        /**
         * After the prefixed run, values resume at 2130837722 with user_help and keep rising by
         * one per line to the end of the class.
         */
        public static final int user_help =2130837722;
        public static final int user_icon =2130837723;
        public static final int user_order =2130837724;
        public static final int user_orderold =2130837725;
        public static final int user_red_package =2130837726;
        public static final int user_redpackage =2130837727;
        public static final int user_remaining =2130837728;
        public static final int user_share =2130837729;
        public static final int user_top_up =2130837730;
        public static final int user_ustomer =2130837731;
        public static final int webview_progressbar =2130837732;
        public static final int welcome =2130837733;
        /**
         * wizard_01, wizard_02 and wizard_03 take 2130837734, 2130837735 and 2130837736. The
         * zero-padded numbers keep text order and numeric order the same, unlike the
         * ic_customer_loading entries.
         */
        public static final int wizard_01 =2130837734;
        public static final int wizard_02 =2130837735;
        public static final int wizard_03 =2130837736;
        public static final int wx =2130837737;
        public static final int zfb =2130837738;
        public static final int zhanghao =2130837739;
    }
    /**
     * Holds four hundred two view identifiers, whose values span 2131361792 (back) to 2131362193
     * (action_settings), the highest band of any nested class. The list is sorted by name in
     * character-code order, so neighbouring lines are often far apart in value. Several simple
     * names here also appear in other nested classes with different values, so each use must carry
     * its class qualifier.
     */
    public static final class Id{
        public static final int IsOnsale = 2131362064;
        public static final int action_settings = 2131362193;
        /**
         * addBtn is 2131361869, and addBtn2 is one lower at 2131361868, so a numeral suffix tells
         * nothing about value order. The same holds for product_add (2131362073) and product_add2
         * (2131362072).
         */
        public static final int addBtn = 2131361869;
        public static final int addBtn2 = 2131361868;
        public static final int add_manjian_button = 2131361946;
        public static final int address = 2131361880;
        public static final int addressdown = 2131361878;
        public static final int after = 2131362117;
        public static final int agreement_img = 2131361925;
        public static final int agreement_text = 2131361926;
        public static final int alertDistributerListView = 2131361991;
        public static final int amount_text = 2131361931;
        public static final int answerImage = 2131361950;
        public static final int answerText = 2131361951;
        /**
         * back holds the lowest Id value, 2131361792. The next value, 2131361793, belongs to
         * record_listview, which sits far away in the list.
         */
        public static final int back = 2131361792;
        public static final int back_btn = 2131361936;
        public static final int before = 2131362115;
        /**
         * bg_Layout (2131361816) and bg_layout (2131362024) differ only in the case of one letter.
         * Java names are case-sensitive, so these are two constants with different values, and a
         * third, bglayout (2131361913), comes after them.
         */
        public static final int bg_Layout = 2131361816;
        public static final int bg_layout = 2131362024;
        public static final int bglayout = 2131361913;
        public static final int bottom = 2131361865;
        public static final int bottomLayout = 2131362083;
        public static final int btn_add = 2131361998;
        public static final int btn_addproduct = 2131362004;
        public static final int btn_bluetooth = 2131361941;
        public static final int btn_confirm_printer = 2131362103;
        public static final int btn_reductionProduct = 2131362002;
        public static final int btn_save = 2131361896;
        public static final int buy_record_layout = 2131362033;
        public static final int call = 2131361988;
        /**
         * cancel here is 2131362041, while Drawable2.cancel is 2130837526. down, discount,
         * positioning, recently, reduction, search, settlement, share and pay_remaining follow the
         * same pattern: one name in two classes with two values. Each use therefore needs its
         * class qualifier.
         */
        public static final int cancel = 2131362041;
        public static final int cancelBtn = 2131361993;
        public static final int cancelBtn1 = 2131362005;
        public static final int cancelOrder = 2131362085;
        public static final int category_image = 2131361887;
        public static final int category_layout = 2131361886;
        public static final int category_text = 2131361888;
        public static final int chooseAddress = 2131362018;
        public static final int chooseTime = 2131361827;
        public static final int cleanHistory = 2131361810;
        public static final int clearShopCart = 2131361972;
        public static final int close = 2131362114;
        public static final int comein_merchants = 2131362047;
        public static final int communityName = 2131361990;
        /**
         * The completeorder_ entries are grouped by name only. Their values range from 2131361832
         * to 2131362014, and the three _img entries sit near the top at 2131362009, 2131362012 and
         * 2131362014.
         */
        public static final int completeorder_confirm = 2131361845;
        public static final int completeorder_giving = 2131361841;
        public static final int completeorder_money_total = 2131361836;
        public static final int completeorder_redpackage = 2131361832;
        public static final int completeorder_redpackageGridView = 2131361835;
        public static final int completeorder_reduction_money = 2131361837;
        public static final int completeorder_remaining_img = 2131362009;
        public static final int completeorder_total = 2131361842;
        public static final int completeorder_wx_img = 2131362012;
        public static final int completeorder_zfb_img = 2131362014;
        public static final int confirmBtn = 2131361992;
        public static final int confirmBtn1 = 2131362006;
        public static final int contactEdt = 2131361817;
        public static final int content = 2131362111;
        public static final int cursor = 2131362043;
        public static final int customer_phonenumber = 2131362038;
        public static final int dateText = 2131361861;
        public static final int delivery = 2131362098;
        public static final int deliveryAddress = 2131362100;
        public static final int deliveryTitleRadioBtn = 2131361821;
        public static final int deliveryTitleText = 2131361820;
        public static final int detailsIsNull = 2131361863;
        public static final int determine_btn = 2131361919;
        /**
         * dialog, 2131362001, shares its name with Layout.dialog, 2130903078. The two lie in
         * different bands, so mixing them up yields an identifier from the wrong class.
         */
        public static final int dialog = 2131362001;
        public static final int discount = 2131361850;
        public static final int distance = 2131361814;
        public static final int distributer = 2131361812;
        public static final int distributerName = 2131362104;
        public static final int distributerNull = 2131362017;
        public static final int distributeraddress = 2131361813;
        public static final int divider = 2131362078;
        public static final int dotLayout = 2131362046;
        public static final int down = 2131361881;
        public static final int edit = 2131361962;
        public static final int editReason = 2131362007;
        public static final int edt_Pnum = 2131362003;
        /**
         * The three password entries are listed as new, original, again by name. Their values run
         * original at 2131361893, new at 2131361894 and again at 2131361895.
         */
        public static final int et_new_password = 2131361894;
        public static final int et_original_password = 2131361893;
        public static final int et_password_again = 2131361895;
        public static final int experience = 2131362044;
        public static final int expiredTime = 2131361854;
        public static final int fragment_content = 2131361882;
        public static final int giving = 2131362059;
        public static final int goShopping = 2131361976;
        public static final int go_shopcart_layout = 2131361794;
        public static final int goneRedPackage = 2131361831;
        public static final int goodsDetailsHeader = 2131361873;
        public static final int goodsImage = 2131362106;
        public static final int goodsListView = 2131362092;
        public static final int goodsName = 2131362107;
        public static final int goodsNum = 2131362109;
        public static final int goodsPrice = 2131362110;
        public static final int goodsWeight = 2131362108;
        public static final int h = 2131361851;
        public static final int header = 2131362061;
        public static final int homepage_image = 2131361884;
        public static final int homepage_layout = 2131361883;
        public static final int homepage_text = 2131361885;
        public static final int icon = 2131362048;
        public static final int id_tv_loadingmsg = 2131362000;
        public static final int image = 2131361872;
        public static final int imageListView = 2131361864;
        public static final int imageState = 2131362087;
        public static final int imageView = 2131361989;
        public static final int image_height = 2131361956;
        public static final int imageview = 2131362045;
        public static final int img_right1 = 2131362029;
        public static final int img_right2 = 2131362032;
        public static final int img_right3 = 2131362036;
        public static final int inserttime2 = 2131362102;
        public static final int inserttime_text = 2131361929;
        public static final int iv_test = 2131361942;
        public static final int layout = 2131361857;
        public static final int layoutscan = 2131361944;
        public static final int limit = 2131361849;
        public static final int line2 = 2131362068;
        public static final int line3 = 2131361839;
        public static final int linear = 2131362067;
        public static final int linearLayout = 2131362049;
        public static final int listView = 2131362142;
        public static final int loadingImage = 2131362060;
        public static final int loadingImageView = 2131361999;
        public static final int login_back = 2131361981;
        public static final int login_btn = 2131361987;
        public static final int login_phonenumber = 2131361983;
        public static final int login_validation = 2131361985;
        public static final int loginbtn = 2131362025;
        public static final int logintext = 2131362026;
        public static final int manjian = 2131362054;
        public static final int manzeng = 2131362057;
        public static final int market = 2131362050;
        public static final int market_star = 2131362051;
        public static final int merchants_left_bg = 2131362105;
        public static final int merchants_left_name = 2131362062;
        public static final int modify_password = 2131362040;
        public static final int myLeftListView = 2131362022;
        public static final int myList = 2131362019;
        public static final int myListView = 2131361927;
        /**
         * The myOrder entries, with a capital O, are distinct from myorder and the myorder_
         * entries. For example, myOrder_state is 2131361901, myOrderState is 2131362082 and
         * myorder is 2131362028. The capital O places this block ahead of every my name spelled in
         * small letters.
         */
        public static final int myOrderState = 2131362082;
        public static final int myOrder_inserttime = 2131361906;
        public static final int myOrder_orderNum = 2131361900;
        public static final int myOrder_preferential = 2131361904;
        public static final int myOrder_shopName = 2131361902;
        public static final int myOrder_shopNum = 2131361903;
        public static final int myOrder_state = 2131361901;
        public static final int myOrder_total = 2131361905;
        public static final int myProgressBar = 2131362192;
        public static final int myRemainingList = 2131361920;
        public static final int myRightListView = 2131362023;
        public static final int myinformation_image = 2131361890;
        public static final int myinformation_layout = 2131361889;
        public static final int myinformation_text = 2131361891;
        public static final int myorder = 2131362028;
        public static final int myorder_back = 2131361897;
        public static final int myorder_list = 2131361899;
        public static final int myorderdetails_back = 2131361907;
        public static final int myorderdetails_contact = 2131361908;
        public static final int myorderdetails_cursor = 2131361911;
        public static final int myorderdetails_information = 2131361910;
        public static final int myorderdetails_state = 2131361909;
        public static final int myorderdetails_vPager = 2131361912;
        public static final int myredpackage = 2131362034;
        public static final int myredpackage_text = 2131362035;
        public static final int myremaining_layout = 2131362030;
        public static final int myremaining_text = 2131362031;
        public static final int name = 2131361874;
        public static final int newUser = 2131361840;
        public static final int nowremaining_text = 2131361915;
        public static final int number = 2131361971;
        public static final int oldPrice = 2131361875;
        public static final int oldxbg = 2131362075;
        public static final int oldxh = 2131362077;
        public static final int openCity = 2131362121;
        public static final int orderCode = 2131362095;
        public static final int orderCodeLayout = 2131362080;
        public static final int orderNullLayout = 2131361898;
        public static final int orderNum = 2131362081;
        public static final int orderPrice = 2131362094;
        public static final int orderTime = 2131362091;
        public static final int ordercode_text = 2131361928;
        public static final int original_price = 2131362076;
        public static final int out_of_stock_text = 2131362079;
        public static final int owner_giving_image = 2131362058;
        public static final int owner_reduction_imag = 2131362055;
        public static final int payNow = 2131362084;
        public static final int payTypeListView = 2131361830;
        public static final int payType_RadioButton = 2131361860;
        public static final int payType_image = 2131361855;
        public static final int payType_text = 2131361856;
        public static final int pay_remaining = 2131362011;
        public static final int pay_wx = 2131362013;
        public static final int pay_wx_btn = 2131361922;
        public static final int pay_wx_img = 2131361921;
        public static final int pay_zfb = 2131362015;
        public static final int pay_zfb_btn = 2131361924;
        public static final int pay_zfb_img = 2131361923;
        public static final int payment = 2131362099;
        public static final int paynowBtn = 2131362016;
        public static final int phoneNumber = 2131362097;
        public static final int phonenumber = 2131362027;
        public static final int phonenumberEdt = 2131361818;
        public static final int pickerView = 2131362124;
        public static final int poorLayout = 2131361978;
        public static final int poorPrice = 2131361979;
        public static final int popu_openCity = 2131362120;
        public static final int positioning = 2131361801;
        public static final int price = 2131361848;
        public static final int problemImage = 2131361948;
        public static final int problemText = 2131361949;
        public static final int problemsLayout = 2131362039;
        public static final int problemsListView = 2131361947;
        public static final int productListNull = 2131362020;
        public static final int productListView = 2131361965;
        public static final int productNum = 2131361867;
        public static final int product_add = 2131362073;
        public static final int product_add2 = 2131362072;
        public static final int product_name = 2131362066;
        public static final int product_num = 2131362071;
        public static final int product_reduction = 2131362070;
        public static final int product_type = 2131362065;
        public static final int progressBar2 = 2131361945;
        public static final int progress_bar_parent = 2131362166;
        public static final int promptText = 2131362090;
        public static final int pruductList = 2131362021;
        public static final int queryopencity = 2131361799;
        public static final int queryorder_btn = 2131361939;
        public static final int radioBtn = 2131361995;
        public static final int recently = 2131361815;
        public static final int recordLayout = 2131361809;
        public static final int recordListView = 2131361811;
        public static final int record_layout = 2131361966;
        public static final int record_listview = 2131361793;
        public static final int record_textlayout = 2131361967;
        public static final int redpackage = 2131361834;
        public static final int redpackageNullLayout = 2131361953;
        public static final int redpackageNum = 2131361833;
        public static final int redpackagePrice = 2131361838;
        public static final int redpackage_back = 2131361952;
        public static final int redpackage_begin = 2131361959;
        public static final int redpackage_end = 2131361960;
        public static final int redpackage_get = 2131361957;
        public static final int redpackage_list = 2131361954;
        public static final int redpackage_money = 2131361955;
        public static final int redpackage_type = 2131361958;
        public static final int reduction = 2131362056;
        public static final int reductionBtn = 2131361866;
        public static final int reductiongone = 2131362069;
        public static final int referTitleAddressText = 2131361825;
        public static final int referTitleEdt = 2131361823;
        public static final int referTitleText = 2131361822;
        public static final int relat = 2131361974;
        public static final int relative = 2131361797;
        public static final int relativelayout_title = 2131361961;
        public static final int remaining_detail = 2131361916;
        public static final int remaining_img = 2131361859;
        public static final int remaining_right_img = 2131362010;
        public static final int remaining_text = 2131361858;
        public static final int remaining_title_layout = 2131361914;
        public static final int remark = 2131361877;
        public static final int remarkEdit = 2131361843;
        public static final int result_layout = 2131361963;
        public static final int result_num = 2131361964;
        public static final int result_text = 2131361938;
        public static final int s = 2131361847;
        public static final int saleistrue = 2131362074;
        public static final int sales = 2131362053;
        public static final int search = 2131361879;
        /**
         * searchFalse and searchTrue are plain int identifiers, 2131361805 and 2131361806. They
         * hold no boolean value in this code.
         */
        public static final int searchFalse = 2131361805;
        public static final int searchGorM_search = 2131361982;
        public static final int searchLayout = 2131361807;
        public static final int searchTrue = 2131361806;
        public static final int search_back = 2131361798;
        public static final int search_btn = 2131361804;
        public static final int search_city = 2131361800;
        /**
         * Seven entries begin with search_clear, spread from 2131361803 to 2131362008. Each of the
         * longer ones is exactly one above a related entry. For example, phonenumberEdt is
         * 2131361818 and search_clear_phonenumberEdt is 2131361819, and remarkEdit is 2131361843
         * and search_clear_remarkEdit is 2131361844.
         */
        public static final int search_clear = 2131361803;
        public static final int search_clear_editReason = 2131362008;
        public static final int search_clear_phonenumber = 2131361984;
        public static final int search_clear_phonenumberEdt = 2131361819;
        public static final int search_clear_referTitleEdt = 2131361824;
        public static final int search_clear_remarkEdit = 2131361844;
        public static final int search_clear_validation = 2131361986;
        public static final int search_distributer = 2131361808;
        public static final int search_edit = 2131361802;
        public static final int search_text = 2131362141;
        public static final int searchafter = 2131361969;
        public static final int searchbefor = 2131361968;
        public static final int searchname = 2131361970;
        public static final int section = 2131362139;
        public static final int send = 2131362052;
        public static final int settlement = 2131361980;
        public static final int share = 2131362037;
        public static final int shopCartNull = 2131361975;
        public static final int shopcart_ListView = 2131361973;
        public static final int shopcart_image = 2131361871;
        public static final int shopcart_layout = 2131361870;
        public static final int shopcart_num = 2131361796;
        public static final int shopcart_num_bg = 2131361795;
        public static final int shopcart_price = 2131361977;
        public static final int sitename = 2131361994;
        public static final int slideBar = 2131362143;
        public static final int startTime = 2131361853;
        public static final int success_layout = 2131361935;
        public static final int svtime = 2131362101;
        public static final int textState = 2131362089;
        public static final int textView_state = 2131361940;
        public static final int timeListView = 2131361826;
        public static final int timeRadioBtn = 2131361862;
        public static final int timeText = 2131361828;
        public static final int time_image = 2131361829;
        public static final int timer_bg = 2131362112;
        public static final int timer_cancel = 2131362122;
        public static final int timer_liner = 2131362113;
        public static final int timer_set = 2131362123;
        public static final int title = 2131361846;
        public static final int titleB = 2131362063;
        public static final int title_layout = 2131361892;
        public static final int title_text = 2131361937;
        public static final int tomorrow = 2131362116;
        public static final int tomorrow2 = 2131362118;
        public static final int tomorrowafter = 2131362119;
        public static final int topup_amount = 2131361932;
        public static final int topup_present = 2131361933;
        public static final int topup_radioButton = 2131361934;
        public static final int totalPrice = 2131362093;
        public static final int tv_status = 2131361943;
        public static final int type = 2131361852;
        public static final int type_text = 2131361930;
        /**
         * The umeng_socialize_ ids and umeng_xp_ScrollView lie between 2131362125 and 2131362191.
         * A few other entries are interleaved among them, such as section (2131362139) and webView
         * (2131362165).
         */
        public static final int umeng_socialize_alert_body = 2131362146;
        public static final int umeng_socialize_alert_button = 2131362148;
        public static final int umeng_socialize_alert_footer = 2131362147;
        public static final int umeng_socialize_avatar_imv = 2131362130;
        public static final int umeng_socialize_bind_cancel = 2131362155;
        public static final int umeng_socialize_bind_douban = 2131362153;
        public static final int umeng_socialize_bind_no_tip = 2131362154;
        public static final int umeng_socialize_bind_qzone = 2131362149;
        public static final int umeng_socialize_bind_renren = 2131362152;
        public static final int umeng_socialize_bind_sina = 2131362151;
        public static final int umeng_socialize_bind_tel = 2131362150;
        public static final int umeng_socialize_first_area = 2131362158;
        public static final int umeng_socialize_first_area_title = 2131362157;
        public static final int umeng_socialize_follow = 2131362163;
        public static final int umeng_socialize_follow_check = 2131362164;
        public static final int umeng_socialize_follow_layout = 2131362170;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131362161;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131362132;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131362134;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131362133;
        public static final int umeng_socialize_line_serach = 2131362140;
        public static final int umeng_socialize_list_fds = 2131362127;
        public static final int umeng_socialize_list_fds_root = 2131362129;
        public static final int umeng_socialize_list_progress = 2131362128;
        public static final int umeng_socialize_list_recently_fds_root = 2131362126;
        public static final int umeng_socialize_location_ic = 2131362172;
        public static final int umeng_socialize_location_progressbar = 2131362173;
        public static final int umeng_socialize_platforms_lv = 2131362137;
        public static final int umeng_socialize_platforms_lv_second = 2131362138;
        public static final int umeng_socialize_post_fetch_image = 2131362180;
        public static final int umeng_socialize_progress = 2131362144;
        public static final int umeng_socialize_second_area = 2131362160;
        public static final int umeng_socialize_second_area_title = 2131362159;
        public static final int umeng_socialize_share_at = 2131362174;
        public static final int umeng_socialize_share_bottom_area = 2131362169;
        public static final int umeng_socialize_share_edittext = 2131362178;
        public static final int umeng_socialize_share_info = 2131362136;
        public static final int umeng_socialize_share_location = 2131362171;
        public static final int umeng_socialize_share_previewImg = 2131362175;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131362177;
        public static final int umeng_socialize_share_previewImg_remove = 2131362176;
        public static final int umeng_socialize_share_root = 2131362167;
        public static final int umeng_socialize_share_titlebar = 2131362168;
        public static final int umeng_socialize_share_word_num = 2131362179;
        public static final int umeng_socialize_shareboard_image = 2131362181;
        public static final int umeng_socialize_shareboard_pltform_name = 2131362182;
        public static final int umeng_socialize_spinner_img = 2131362183;
        public static final int umeng_socialize_spinner_txt = 2131362184;
        public static final int umeng_socialize_switcher = 2131362125;
        public static final int umeng_socialize_text_view = 2131362131;
        public static final int umeng_socialize_tipinfo = 2131362145;
        public static final int umeng_socialize_title = 2131362135;
        public static final int umeng_socialize_title_bar_leftBt = 2131362185;
        public static final int umeng_socialize_title_bar_middleTv = 2131362186;
        public static final int umeng_socialize_title_bar_middle_tab = 2131362187;
        public static final int umeng_socialize_title_bar_rightBt = 2131362190;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131362191;
        public static final int umeng_socialize_title_middle_left = 2131362188;
        public static final int umeng_socialize_title_middle_right = 2131362189;
        public static final int umeng_socialize_titlebar = 2131362162;
        public static final int umeng_xp_ScrollView = 2131362156;
        public static final int userName = 2131362096;
        public static final int vPager = 2131362042;
        public static final int view1 = 2131361917;
        public static final int view2 = 2131361918;
        public static final int viewBottom = 2131362088;
        public static final int viewGroup = 2131361997;
        public static final int viewPager = 2131361996;
        public static final int viewTop = 2131362086;
        /**
         * webView (2131362165) differs from Layout.webview (2130903126) in class and also in the
         * case of one letter, so both the qualifier and the spelling decide which value is used.
         */
        public static final int webView = 2131362165;
        /**
         * weight closes the list by name. Its value, 2131361876, sits near the bottom of the band,
         * next to oldPrice at 2131361875.
         */
        public static final int weight = 2131361876;
    }
    /**
     * Holds eighty-eight layout identifiers whose values rise by one per line, from 2130903040 for
     * activity_buy_record to 2130903127 for wx_pay_result. As in Drawable2, list order and value
     * order agree.
     */
    public static final class Layout{
        public static final int activity_buy_record = 2130903040;
        public static final int activity_changeaddress = 2130903041;
        public static final int activity_changeaddress_listview_item = 2130903042;
        /**
         * activity_complete_the_order and its three item variants take 2130903043 through
         * 2130903046. The bare name comes first because a name sorts ahead of any longer name that
         * begins with it.
         */
        public static final int activity_complete_the_order = 2130903043;
        public static final int activity_complete_the_order_grideviewitem = 2130903044;
        public static final int activity_complete_the_order_paytype_item = 2130903045;
        public static final int activity_complete_the_order_time_item = 2130903046;
        public static final int activity_goods_details = 2130903047;
        public static final int activity_goods_details_image_item = 2130903048;
        public static final int activity_goodsdetails_header = 2130903049;
        public static final int activity_homepage = 2130903050;
        public static final int activity_modify_password = 2130903051;
        public static final int activity_myorder = 2130903052;
        public static final int activity_myorder_item = 2130903053;
        public static final int activity_myorderdetails = 2130903054;
        public static final int activity_myremaining = 2130903055;
        public static final int activity_myremaining_details = 2130903056;
        public static final int activity_myremaining_details_item = 2130903057;
        public static final int activity_myremaining_item = 2130903058;
        public static final int activity_paysuccess = 2130903059;
        public static final int activity_print_items = 2130903060;
        public static final int activity_print_main_items = 2130903061;
        public static final int activity_printsetting = 2130903062;
        public static final int activity_problems = 2130903063;
        public static final int activity_problems_item = 2130903064;
        public static final int activity_redpackage = 2130903065;
        public static final int activity_redpackage_item = 2130903066;
        public static final int activity_search = 2130903067;
        public static final int activity_shopcart = 2130903068;
        public static final int activity_userlogin = 2130903069;
        public static final int activity_welcome = 2130903070;
        public static final int alertdistributer = 2130903071;
        public static final int alertdistributer_footer = 2130903072;
        public static final int alertdistributer_item = 2130903073;
        public static final int auto_scroll_viewpage = 2130903074;
        public static final int bottom_button = 2130903075;
        public static final int buy_record_footer = 2130903076;
        public static final int custom_dialog_progress = 2130903077;
        public static final int dialog = 2130903078;
        public static final int dialog_cancelorder = 2130903079;
        public static final int dialog_paynow = 2130903080;
        /**
         * fragment1, fragment2, fragment2_footer and fragment3 run from 2130903081 to 2130903084.
         * fragment2_footer falls between fragment2 and fragment3 because its name begins with
         * fragment2.
         */
        public static final int fragment1 = 2130903081;
        public static final int fragment2 = 2130903082;
        public static final int fragment2_footer = 2130903083;
        public static final int fragment3 = 2130903084;
        /**
         * guide_pager1 to guide_pager3 are 2130903085 to 2130903087, and guide_viewpager follows
         * at 2130903088.
         */
        public static final int guide_pager1 = 2130903085;
        public static final int guide_pager2 = 2130903086;
        public static final int guide_pager3 = 2130903087;
        public static final int guide_viewpager = 2130903088;
        public static final int homepage_header = 2130903089;
        public static final int homepage_item = 2130903090;
        public static final int loadinganim = 2130903091;
        public static final int merchants_header_item = 2130903092;
        public static final int merchants_left_item = 2130903093;
        public static final int merchants_right_item = 2130903094;
        public static final int merchants_right_item1 = 2130903095;
        public static final int myorderdetails_pager1 = 2130903096;
        public static final int myorderdetails_pager1_item = 2130903097;
        public static final int myorderdetails_pager2 = 2130903098;
        public static final int myorderdetails_pager2_header = 2130903099;
        public static final int myorderdetails_pager2_item = 2130903100;
        public static final int notification = 2130903101;
        public static final int popuwindow_choose_time = 2130903102;
        public static final int popuwindow_opencity = 2130903103;
        public static final int popuwindow_opencity_item = 2130903104;
        public static final int popuwindow_submitorder_timer = 2130903105;
        /**
         * The umeng_bak_ and umeng_socialize_ layouts together fill 2130903106 to 2130903125, and
         * webview and wx_pay_result then finish the class.
         */
        public static final int umeng_bak_at_list = 2130903106;
        public static final int umeng_bak_at_list_item = 2130903107;
        public static final int umeng_bak_platform_item_simple = 2130903108;
        public static final int umeng_bak_platform_selector_dialog = 2130903109;
        public static final int umeng_socialize_at_item = 2130903110;
        public static final int umeng_socialize_at_overlay = 2130903111;
        public static final int umeng_socialize_at_view = 2130903112;
        public static final int umeng_socialize_base_alert_dialog = 2130903113;
        public static final int umeng_socialize_base_alert_dialog_button = 2130903114;
        public static final int umeng_socialize_bind_select_dialog = 2130903115;
        public static final int umeng_socialize_composer_header = 2130903116;
        public static final int umeng_socialize_failed_load_page = 2130903117;
        public static final int umeng_socialize_full_alert_dialog = 2130903118;
        public static final int umeng_socialize_full_alert_dialog_item = 2130903119;
        public static final int umeng_socialize_full_curtain = 2130903120;
        public static final int umeng_socialize_oauth_dialog = 2130903121;
        public static final int umeng_socialize_post_share = 2130903122;
        public static final int umeng_socialize_shareboard_item = 2130903123;
        public static final int umeng_socialize_simple_spinner_item = 2130903124;
        public static final int umeng_socialize_titile_bar = 2130903125;
        public static final int webview = 2130903126;
        public static final int wx_pay_result = 2130903127;
    }
    /**
     * Holds a single menu identifier, 2131296256, which is the only value in its band. It lies
     * above every Style value and below every Id value.
     */
    public static final class Menu{
        public static final int main = 2131296256;
    }
    /**
     * Holds one hundred three text identifiers that fill 2131165184 to 2131165286. Because this
     * nested class is named String, the bare word String inside ResourceIds means this class, not
     * java.lang.String. A file that imports ResourceIds.String by its simple name loses the plain
     * String name for text.
     */
    public static final class String{
        /**
         * action_settings here is 2131165185, while Id.action_settings is 2131362193, so the same
         * name stands for two different values in two classes.
         */
        public static final int action_settings = 2131165185;
        /**
         * app_name holds the lowest String value, 2131165184, even though it is listed second.
         */
        public static final int app_name = 2131165184;
        /**
         * chose, mode_bt and mode_wifi take three consecutive values, 2131165221 to 2131165223. By
         * value they fall between str_scanover (2131165220) and str_printunicode (2131165224).
         */
        public static final int chose = 2131165221;
        public static final int mode_bt = 2131165222;
        public static final int mode_wifi = 2131165223;
        /**
         * The four pull_to_refresh_ entries hold 2131165228 to 2131165231, but not in list order:
         * pull is 228, release is 229, refreshing is 230 and tap is 231. So refreshing, listed
         * second, has the third value.
         */
        public static final int pull_to_refresh_pull_label = 2131165228;
        public static final int pull_to_refresh_refreshing_label = 2131165230;
        public static final int pull_to_refresh_release_label = 2131165229;
        public static final int pull_to_refresh_tap_label = 2131165231;
        /**
         * The str_ entries span 2131165186 to 2131165227 and are ordered by name. str_autoprint
         * (2131165227) comes first even though it is the highest of them, while str_checkdevice
         * (2131165186) is the lowest.
         */
        public static final int str_autoprint = 2131165227;
        public static final int str_autotime = 2131165226;
        public static final int str_cannotcreate2d = 2131165212;
        public static final int str_cannotcreatebar = 2131165213;
        public static final int str_checkdevice = 2131165186;
        public static final int str_close = 2131165188;
        public static final int str_connected = 2131165216;
        public static final int str_connecting = 2131165218;
        public static final int str_create2d = 2131165191;
        public static final int str_createbar = 2131165192;
        public static final int str_devecehasblue = 2131165214;
        public static final int str_device = 2131165206;
        public static final int str_disconnect = 2131165205;
        public static final int str_disconnected = 2131165217;
        public static final int str_exit = 2131165225;
        public static final int str_faileconnect = 2131165210;
        public static final int str_hasnodevice = 2131165219;
        public static final int str_lose = 2131165211;
        public static final int str_matched = 2131165189;
        public static final int str_nomatched = 2131165215;
        public static final int str_open = 2131165187;
        public static final int str_openimg = 2131165190;
        public static final int str_order = 2131165193;
        public static final int str_printbarcode = 2131165199;
        public static final int str_printbarcode_desc = 2131165200;
        public static final int str_printcmd = 2131165203;
        public static final int str_printcmd_desc = 2131165204;
        public static final int str_printimg = 2131165197;
        public static final int str_printimg_desc = 2131165198;
        public static final int str_printqrcode = 2131165201;
        public static final int str_printqrcode_desc = 2131165202;
        public static final int str_printunicode = 2131165224;
        public static final int str_printword = 2131165195;
        public static final int str_printword_desc = 2131165196;
        public static final int str_scan = 2131165194;
        public static final int str_scaning = 2131165207;
        public static final int str_scanover = 2131165220;
        public static final int str_succonnect = 2131165209;
        public static final int str_unconnected = 2131165208;
        /**
         * The fifty-five umeng_ strings take every value from 2131165232 to 2131165286.
         * umeng_example_home_btn_plus, at 2131165280, is listed before every umeng_socialize_
         * entry because example sorts before socialize.
         */
        public static final int umeng_example_home_btn_plus = 2131165280;
        public static final int umeng_socialize_back = 2131165235;
        public static final int umeng_socialize_cancel_btn_str = 2131165283;
        public static final int umeng_socialize_comment = 2131165233;
        public static final int umeng_socialize_comment_detail = 2131165234;
        public static final int umeng_socialize_content_hint = 2131165282;
        public static final int umeng_socialize_friends = 2131165237;
        public static final int umeng_socialize_img_des = 2131165285;
        public static final int umeng_socialize_login = 2131165248;
        public static final int umeng_socialize_login_qq = 2131165247;
        public static final int umeng_socialize_msg_hor = 2131165243;
        public static final int umeng_socialize_msg_min = 2131165242;
        public static final int umeng_socialize_msg_sec = 2131165241;
        public static final int umeng_socialize_near_At = 2131165236;
        public static final int umeng_socialize_network_break_alert = 2131165232;
        public static final int umeng_socialize_send = 2131165238;
        public static final int umeng_socialize_send_btn_str = 2131165284;
        public static final int umeng_socialize_share = 2131165286;
        public static final int umeng_socialize_share_content = 2131165246;
        public static final int umeng_socialize_text_add_custom_platform = 2131165279;
        public static final int umeng_socialize_text_authorize = 2131165250;
        public static final int umeng_socialize_text_choose_account = 2131165249;
        public static final int umeng_socialize_text_comment_hint = 2131165254;
        public static final int umeng_socialize_text_douban_key = 2131165276;
        public static final int umeng_socialize_text_friend_list = 2131165255;
        public static final int umeng_socialize_text_loading_message = 2131165270;
        public static final int umeng_socialize_text_login_fail = 2131165253;
        public static final int umeng_socialize_text_qq_key = 2131165273;
        public static final int umeng_socialize_text_qq_zone_key = 2131165274;
        public static final int umeng_socialize_text_renren_key = 2131165275;
        public static final int umeng_socialize_text_sina_key = 2131165272;
        public static final int umeng_socialize_text_tencent_key = 2131165271;
        public static final int umeng_socialize_text_tencent_no_connection = 2131165257;
        public static final int umeng_socialize_text_tencent_no_install = 2131165260;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165258;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131165259;
        public static final int umeng_socialize_text_ucenter = 2131165252;
        public static final int umeng_socialize_text_unauthorize = 2131165251;
        public static final int umeng_socialize_text_visitor = 2131165256;
        public static final int umeng_socialize_text_waitting = 2131165261;
        public static final int umeng_socialize_text_waitting_message = 2131165269;
        public static final int umeng_socialize_text_waitting_qq = 2131165266;
        public static final int umeng_socialize_text_waitting_qzone = 2131165267;
        public static final int umeng_socialize_text_waitting_redirect = 2131165268;
        public static final int umeng_socialize_text_waitting_share = 2131165281;
        public static final int umeng_socialize_text_waitting_weixin = 2131165262;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131165263;
        public static final int umeng_socialize_text_waitting_yixin = 2131165264;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131165265;
        public static final int umeng_socialize_text_weixin_circle_key = 2131165278;
        public static final int umeng_socialize_text_weixin_key = 2131165277;
        public static final int umeng_socialize_tip_blacklist = 2131165239;
        public static final int umeng_socialize_tip_loginfailed = 2131165240;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131165244;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131165245;
    }
    /**
     * Holds twenty style identifiers that fill 2131230720 to 2131230739. Capitalised names come
     * first in the list even where their values are high, as with the Theme_UM entries.
     */
    public static final class Style{
        /**
         * AppBaseTheme and AppTheme take the first two values, 2131230720 and 2131230721.
         */
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int CustomDialog = 2131230723;
        public static final int CustomProgressDialog = 2131230724;
        /**
         * Theme_UMDefault (2131230736) is one above Theme_UMDialog (2131230735), though it is
         * listed first because Def sorts before Dia.
         */
        public static final int Theme_UMDefault = 2131230736;
        public static final int Theme_UMDialog = 2131230735;
        /**
         * distributerDialog, 2131230725, is the first small-letter name in the list, and
         * loadingDialog follows it by value at 2131230726.
         */
        public static final int distributerDialog = 2131230725;
        public static final int foodRatingBar = 2131230722;
        public static final int loadingDialog = 2131230726;
        public static final int umeng_socialize_action_bar_item_im = 2131230728;
        public static final int umeng_socialize_action_bar_item_tv = 2131230729;
        public static final int umeng_socialize_action_bar_itemlayout = 2131230727;
        public static final int umeng_socialize_dialog_anim_fade = 2131230733;
        public static final int umeng_socialize_dialog_animations = 2131230732;
        public static final int umeng_socialize_divider = 2131230737;
        public static final int umeng_socialize_edit_padding = 2131230739;
        public static final int umeng_socialize_list_item = 2131230738;
        public static final int umeng_socialize_popup_dialog = 2131230731;
        public static final int umeng_socialize_popup_dialog_anim = 2131230730;
        public static final int umeng_socialize_shareboard_animation = 2131230734;
    }
    /**
     * Links attribute groups to positions. Each int[] lists Attr values, and each int constant
     * named Group_attribute gives the index of that attribute in the array with the same group
     * name. Unlike every other field here, the three arrays are not constant variables: they are
     * created when Styleable is initialised and read at run time. final fixes only the array
     * reference, so elements can still be assigned, and the index constants hold only while each
     * element stays where it is.
     */
    public static final class Styleable{
        /**
         * ArcLayout_childSize is 2, so ArcLayout[ArcLayout_childSize] reads Attr.childSize,
         * 2130771970. Likewise, index 0 from ArcLayout_fromDegrees reads 2130771968, and index 1
         * from ArcLayout_toDegrees reads 2130771969.
         */
        public static final int ArcLayout_childSize = 2;
        public static final int ArcLayout_fromDegrees = 0;
        public static final int ArcLayout_toDegrees = 1;
        /**
         * The ArcMenu indexes repeat the ArcLayout ones exactly, because the ArcMenu array lists
         * the same three Attr values in the same order.
         */
        public static final int ArcMenu_childSize = 2;
        public static final int ArcMenu_fromDegrees = 0;
        public static final int ArcMenu_toDegrees = 1;
        /**
         * RayLayout_leftHolderWidth is 0 because RayLayout has a single element,
         * Attr.leftHolderWidth.
         */
        public static final int RayLayout_leftHolderWidth = 0;
        /**
         * The array lists its Attr values in ascending numeric order, 2130771968, 2130771969,
         * 2130771970, which is the order the index constants 0, 1 and 2 assume; the alphabetical
         * order of the names is not used. Any index outside 0 to 2 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] ArcLayout = { Attr.fromDegrees, Attr.toDegrees, Attr.childSize };
        /**
         * ArcMenu is a separate array with the same contents as ArcLayout, so writing to one
         * leaves the other unchanged.
         */
        public static final int[] ArcMenu = { Attr.fromDegrees, Attr.toDegrees, Attr.childSize };
        /**
         * RayLayout holds a single element, so its only valid index is 0, the value of
         * RayLayout_leftHolderWidth.
         */
        public static final int[] RayLayout = { Attr.leftHolderWidth };
    }

}
