package com.jalvero.bellaTor;

public final class R {

    public static final class attr {
        public static int backgroundRadius = 2130968668;
        private attr() {
        }
    }

    public static final class color {
        public static int bootsplash_background = 2131099683;
        private color() {
        }
    }

    public static final class dimen {
        public static int my_background_radius_dimen = 2131166195;
        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_icon108_no_corner = 2131230841;
        public static int bootsplash_logo = 2131230845;
        public static int circle_solid = 2131230854;
        public static int circle_stroke = 2131230855;
        public static int empty_state = 2131230883;
        public static int ic_launcher_background = 2131230900;
        public static int ic_launcher_background_square = 2131230901;
        public static int ic_launcher_foreground = 2131230902;
        public static int ic_launcher_foreground_square = 2131230903;
        public static int icon_circle_fill = 2131230916;
        public static int icon_circle_stroke = 2131230917;
        public static int icon_error = 2131230918;
        public static int icon_select = 2131230919;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131230980;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131230981;
        public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131230982;
        public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131230983;
        public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131230984;
        public static int node_modules_reanimatedcolorpicker_lib_src_assets_arrowicon = 2131230985;
        public static int node_modules_reanimatedcolorpicker_lib_src_assets_blackgradient = 2131230986;
        public static int node_modules_reanimatedcolorpicker_lib_src_assets_blackradial = 2131230987;
        public static int node_modules_reanimatedcolorpicker_lib_src_assets_circularhue = 2131230988;
        public static int node_modules_reanimatedcolorpicker_lib_src_assets_grid = 2131230989;
        public static int node_modules_reanimatedcolorpicker_lib_src_assets_hue = 2131230990;
        public static int node_modules_reanimatedcolorpicker_lib_src_assets_transparenttexture = 2131230991;
        public static int rn_edit_text_material = 2131231010;
        public static int src_asset_appiconcircle = 2131231016;
        public static int src_asset_auth_login_apple = 2131231017;
        public static int src_asset_auth_login_wechat = 2131231018;
        public static int src_asset_avatar_avatar_1 = 2131231019;
        public static int src_asset_avatar_avatar_2 = 2131231020;
        public static int src_asset_avatar_avatar_3 = 2131231021;
        public static int src_asset_avatar_avatar_4 = 2131231022;
        public static int src_asset_pagestate_empty_tag = 2131231023;
        public static int src_asset_share_link = 2131231024;
        public static int src_asset_share_wechat = 2131231025;
        public static int star_empty = 2131231026;
        public static int star_filled = 2131231027;
        public static int state_empty = 2131231028;
        public static int widget_background = 2131231033;
        public static int widget_today_preview = 2131231034;
        public static int widget_week_preview = 2131231035;
        private drawable() {
        }
    }

    public static final class id {
        public static int dash_line = 2131296433;
        public static int selectIcon = 2131296748;
        public static int selectIcon_bg = 2131296749;
        public static int task_container = 2131296823;
        public static int task_status_bg = 2131296824;
        public static int task_status_icon = 2131296825;
        public static int title_text = 2131296846;
        public static int today_empty_list = 2131296847;
        public static int today_empty_text = 2131296848;
        public static int today_label = 2131296849;
        public static int top_row = 2131296855;
        public static int week_emotion = 2131296889;
        public static int widget_item_Text = 2131296892;
        public static int widget_spacer_layout = 2131296893;
        public static int widget_task_cell = 2131296894;
        public static int widget_title = 2131296895;
        public static int widget_today = 2131296896;
        public static int widget_today_item_layout = 2131296897;
        public static int widget_top_row = 2131296898;
        public static int widget_week_content = 2131296899;
        public static int widget_week_content_layout = 2131296900;
        public static int widget_week_item_layout = 2131296901;
        public static int widget_week_item_layout_01 = 2131296902;
        public static int widget_week_item_layout_02 = 2131296903;
        public static int widget_week_item_layout_03 = 2131296904;
        public static int widget_week_item_layout_04 = 2131296905;
        public static int widget_week_item_layout_05 = 2131296906;
        public static int widget_week_item_layout_06 = 2131296907;
        public static int widget_week_item_layout_07 = 2131296908;
        public static int widget_week_item_layout_08 = 2131296909;
        public static int widget_week_item_layout_09 = 2131296910;
        public static int widget_week_title = 2131296911;
        private id() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131361865;
        private integer() {
        }
    }

    public static final class layout {
        public static int image_view = 2131492913;
        public static int loading_item = 2131492917;
        public static int test_widget = 2131492997;
        public static int widget_task_cell = 2131492998;
        public static int widget_today_item = 2131492999;
        public static int widget_today_layout = 2131493000;
        public static int widget_today_spacer = 2131493001;
        public static int widget_week_emotion = 2131493002;
        public static int widget_week_item = 2131493003;
        public static int widget_week_layout = 2131493004;
        public static int widget_week_note = 2131493005;
        public static int widget_week_title = 2131493006;
        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        private mipmap() {
        }
    }

    public static final class raw {
        public static int bell_water = 2131755008;
        public static int keep = 2131755011;
        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820575;
        public static int nodata = 2131820804;
        public static int react_native_dev_server_ip = 2131820816;
        public static int realm_week_widget_title = 2131820817;
        public static int realm_widget_title = 2131820818;
        public static int test_widget_title = 2131820846;
        public static int today_widget_title = 2131820849;
        public static int week_widget_title = 2131820851;
        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886093;
        public static int BootTheme = 2131886382;
        public static int MyWidgetTheme = 2131886420;
        private style() {
        }
    }

    public static final class xml {
        public static int appwidget_info = 2132017152;
        public static int appwidget_week_info = 2132017153;
        public static int network_security_config = 2132017161;
        public static int realm_week_widget_info = 2132017162;
        public static int realm_widget_info = 2132017163;
        private xml() {
        }
    }

    private R() {
    }
}
