package com.elrino.audio;

public final class R {
  private R() {}

  public static final class attr {
    public static int duration = 2130772444;

    private attr() {}
  }

  public static final class color {
    public static int active_indicator_pink = 2131099675;

    public static int ad_button_color = 2131099676;

    public static int black = 2131099704;

    public static int black_24 = 2131099705;

    public static int bottom_gray = 2131099707;

    public static int bright_blue = 2131099708;

    public static int bright_gold = 2131099715;

    public static int bright_red = 2131099716;

    public static int cadet_grey = 2131099723;

    public static int celadon_green = 2131099730;

    public static int charcoal_gray = 2131099731;

    public static int colorPrimary = 2131099748;

    public static int colorSecondary = 2131099750;

    public static int color_43494e = 2131099752;

    public static int color_4786ff = 2131099753;

    public static int color_4e4e4e = 2131099754;

    public static int color_646464 = 2131099755;

    public static int color_F0F0F0 = 2131099756;

    public static int color_adb2c0 = 2131099757;

    public static int color_label_no_internet = 2131099758;

    public static int color_status_bar = 2131099759;

    public static int color_status_bar_language = 2131099760;

    public static int cool_gray = 2131099790;

    public static int dark_charcoal = 2131099791;

    public static int dark_gray = 2131099792;

    public static int deep_charcoal = 2131099794;

    public static int deep_red = 2131099795;

    public static int gntWhite = 2131099859;

    public static int graphite_gray = 2131099860;

    public static int gray = 2131099861;

    public static int gray_blue = 2131099862;

    public static int grayish_blue = 2131099863;

    public static int gunmetal_gray = 2131099864;

    public static int hint_color = 2131099867;

    public static int inactive_dot_color = 2131099868;

    public static int lavender_blue = 2131099869;

    public static int lavender_blush = 2131099870;

    public static int light_blue_200 = 2131099872;

    public static int light_blue_50 = 2131099873;

    public static int light_blue_600 = 2131099874;

    public static int light_blue_900 = 2131099875;

    public static int light_gray = 2131099876;

    public static int light_medium_gray = 2131099877;

    public static int medium_gray = 2131100537;

    public static int near_white = 2131100593;

    public static int neutral_gray = 2131100594;

    public static int notification_content_color = 2131100596;

    public static int notification_indicator_color = 2131100598;

    public static int notification_status_color = 2131100600;

    public static int notification_sub_content_color = 2131100601;

    public static int notification_text_button_color = 2131100602;

    public static int notification_title_color = 2131100603;

    public static int off_white = 2131100604;

    public static int pantone_green = 2131100605;

    public static int persian_red = 2131100606;

    public static int piggy_pink = 2131100607;

    public static int pink_sherbet = 2131100609;

    public static int podcast_notification_title_color = 2131100610;

    public static int progress_bar = 2131100620;

    public static int progress_bar_slide = 2131100621;

    public static int purple_200 = 2131100622;

    public static int purple_500 = 2131100623;

    public static int purple_700 = 2131100624;

    public static int shadow_black = 2131100633;

    public static int silver = 2131100634;

    public static int slate_gray = 2131100635;

    public static int sunflower_yellow = 2131100637;

    public static int tab_icon_color_selector = 2131100644;

    public static int teal_200 = 2131100645;

    public static int teal_700 = 2131100646;

    public static int text_notification = 2131100649;

    public static int toolbar_title_color = 2131100650;

    public static int translucent_white = 2131100653;

    public static int transparent = 2131100654;

    public static int transparent_black_0 = 2131100655;

    public static int transparent_black_60 = 2131100656;

    public static int tutorial_dialog_background = 2131100674;

    public static int tutorial_overlay_background = 2131100675;

    public static int vibrant_purple = 2131100678;

    public static int whispe = 2131100679;

    public static int white = 2131100680;

    public static int white_smoke = 2131100682;

    private color() {}
  }

  public static final class dimen {
    public static int space_10 = 2131167369;

    public static int space_12 = 2131167370;

    public static int space_14 = 2131167371;

    public static int space_140 = 2131167372;

    public static int space_16 = 2131167373;

    public static int space_2 = 2131167374;

    public static int space_20 = 2131167375;

    public static int space_24 = 2131167376;

    public static int space_28 = 2131167377;

    public static int space_32 = 2131167378;

    public static int space_36 = 2131167379;

    public static int space_4 = 2131167380;

    public static int space_40 = 2131167381;

    public static int space_44 = 2131167382;

    public static int space_48 = 2131167383;

    public static int space_52 = 2131167384;

    public static int space_56 = 2131167385;

    public static int space_6 = 2131167386;

    public static int space_8 = 2131167387;

    public static int space_80 = 2131167388;

    public static int text_size_10 = 2131167390;

    public static int text_size_12 = 2131167391;

    public static int text_size_13 = 2131167392;

    public static int text_size_14 = 2131167393;

    public static int text_size_16 = 2131167394;

    public static int text_size_17 = 2131167395;

    public static int text_size_18 = 2131167396;

    public static int text_size_20 = 2131167397;

    public static int text_size_22 = 2131167398;

    public static int text_size_24 = 2131167399;

    public static int text_size_30 = 2131167400;

    public static int text_size_32 = 2131167401;

    public static int text_size_8 = 2131167402;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_item_language = 2131230947;

    public static int background_item_language_default = 2131230948;

    public static int background_item_language_select = 2131230949;

    public static int bg_button_noti_lock = 2131230950;

    public static int bg_button_noti_lock_screen_normal = 2131230951;

    public static int bg_button_noti_lock_screen_special_event = 2131230952;

    public static int bg_effect_list = 2131230954;

    public static int bg_effect_native_full_screen = 2131230955;

    public static int bg_item_language_tutorial = 2131230956;

    public static int bg_noti_ai_art = 2131230957;

    public static int bg_noti_podcast = 2131230958;

    public static int bg_onboard_ad_button = 2131230959;

    public static int bg_progress_bar = 2131230960;

    public static int bg_radius_10 = 2131230962;

    public static int bg_radius_12 = 2131230963;

    public static int bg_radius_12_with_border = 2131230964;

    public static int bg_radius_16 = 2131230965;

    public static int bg_radius_24 = 2131230966;

    public static int bg_radius_3 = 2131230967;

    public static int bg_radius_30 = 2131230968;

    public static int bg_radius_32 = 2131230969;

    public static int bg_radius_4 = 2131230970;

    public static int bg_radius_40 = 2131230971;

    public static int bg_radius_44 = 2131230972;

    public static int bg_radius_50 = 2131230973;

    public static int bg_radius_6 = 2131230974;

    public static int bg_radius_8 = 2131230975;

    public static int bg_radius_8sdp = 2131230976;

    public static int bg_radius_circle = 2131230977;

    public static int bg_redius_14 = 2131230980;

    public static int bg_search_bar = 2131230981;

    public static int bg_small_native_ad_button = 2131230982;

    public static int bg_soon = 2131230983;

    public static int bg_tap_to_start = 2131230984;

    public static int bg_top_radius_32 = 2131230985;

    public static int checkbox_custom = 2131231135;

    public static int custom_bg_language_drop_down = 2131231178;

    public static int fo_ic_language_selected = 2131231269;

    public static int fo_ic_language_unselect = 2131231270;

    public static int gradient_background_btn_noti_lock = 2131231276;

    public static int ic_ads_reward = 2131231277;

    public static int ic_arrow_back = 2131231278;

    public static int ic_arrow_next = 2131231281;

    public static int ic_arrow_right = 2131231282;

    public static int ic_audio_rename = 2131231283;

    public static int ic_auto_tune = 2131231284;

    public static int ic_back = 2131231285;

    public static int ic_back_5_seconds = 2131231286;

    public static int ic_back_item = 2131231287;

    public static int ic_backward_5_seconds = 2131231288;

    public static int ic_bold_close = 2131231289;

    public static int ic_button_back_item = 2131231290;

    public static int ic_button_next_item = 2131231291;

    public static int ic_check = 2131231298;

    public static int ic_check_green = 2131231299;

    public static int ic_circle_tick = 2131231300;

    public static int ic_close = 2131231303;

    public static int ic_close_native_ad_full_screen = 2131231304;

    public static int ic_close_noti = 2131231305;

    public static int ic_copy = 2131231306;

    public static int ic_cut = 2131231307;

    public static int ic_cut_file = 2131231308;

    public static int ic_delete_red = 2131231311;

    public static int ic_disable_back_item = 2131231313;

    public static int ic_disable_next_item = 2131231314;

    public static int ic_drop_down = 2131231315;

    public static int ic_edit = 2131231316;

    public static int ic_effect_audio = 2131231317;

    public static int ic_effect_noti_close = 2131231318;

    public static int ic_flag = 2131231326;

    public static int ic_flag_report = 2131231327;

    public static int ic_flag_report_rounded = 2131231328;

    public static int ic_folder = 2131231329;

    public static int ic_forward_5_seconds = 2131231330;

    public static int ic_item_play = 2131231333;

    public static int ic_language_arabic = 2131231335;

    public static int ic_language_azerbaijan = 2131231336;

    public static int ic_language_bulgarian = 2131231338;

    public static int ic_language_burmese = 2131231339;

    public static int ic_language_cn = 2131231340;

    public static int ic_language_croatian = 2131231341;

    public static int ic_language_czech = 2131231342;

    public static int ic_language_de = 2131231343;

    public static int ic_language_default = 2131231344;

    public static int ic_language_dutch = 2131231345;

    public static int ic_language_en = 2131231346;

    public static int ic_language_es = 2131231350;

    public static int ic_language_estonia = 2131231351;

    public static int ic_language_filipino = 2131231352;

    public static int ic_language_fr = 2131231353;

    public static int ic_language_georgian = 2131231354;

    public static int ic_language_greek = 2131231355;

    public static int ic_language_hausa = 2131231356;

    public static int ic_language_hi = 2131231357;

    public static int ic_language_hungarian = 2131231358;

    public static int ic_language_indo = 2131231359;

    public static int ic_language_ita = 2131231360;

    public static int ic_language_ja = 2131231361;

    public static int ic_language_ko = 2131231362;

    public static int ic_language_nepal = 2131231364;

    public static int ic_language_polish = 2131231367;

    public static int ic_language_romanian = 2131231372;

    public static int ic_language_ru = 2131231373;

    public static int ic_language_select = 2131231374;

    public static int ic_language_serbian = 2131231375;

    public static int ic_language_slovak = 2131231376;

    public static int ic_language_somali = 2131231377;

    public static int ic_language_swedish = 2131231378;

    public static int ic_language_th = 2131231379;

    public static int ic_language_turkish = 2131231380;

    public static int ic_language_urdu = 2131231381;

    public static int ic_language_uzbek = 2131231382;

    public static int ic_language_vi = 2131231383;

    public static int ic_language_yoruba = 2131231384;

    public static int ic_launcher_background = 2131231385;

    public static int ic_launcher_splash = 2131231386;

    public static int ic_logo_noti = 2131231387;

    public static int ic_mic = 2131231391;

    public static int ic_more_action = 2131231392;

    public static int ic_my_recording = 2131231397;

    public static int ic_next_5s = 2131231398;

    public static int ic_next_item = 2131231399;

    public static int ic_next_podcast_disable = 2131231400;

    public static int ic_next_podcast_enable = 2131231401;

    public static int ic_next_podcast_selector = 2131231402;

    public static int ic_noti_collapse = 2131231403;

    public static int ic_noti_new_file = 2131231404;

    public static int ic_notification = 2131231405;

    public static int ic_on_boarding_1_indicator = 2131231406;

    public static int ic_on_boarding_2_indicator = 2131231407;

    public static int ic_on_boarding_3_indicator = 2131231408;

    public static int ic_pause_audio = 2131231409;

    public static int ic_pen = 2131231410;

    public static int ic_play_v2 = 2131231411;

    public static int ic_podcast = 2131231412;

    public static int ic_premium = 2131231413;

    public static int ic_premium_v2 = 2131231414;

    public static int ic_previous_5s = 2131231415;

    public static int ic_previous_podcast_disable = 2131231416;

    public static int ic_previous_podcast_enable = 2131231417;

    public static int ic_previous_podcast_selector = 2131231418;

    public static int ic_privacy_policy = 2131231419;

    public static int ic_question_light = 2131231420;

    public static int ic_record = 2131231431;

    public static int ic_record_noti = 2131231432;

    public static int ic_save_success_folder = 2131231433;

    public static int ic_save_success_home = 2131231434;

    public static int ic_search = 2131231435;

    public static int ic_selected_checkbox = 2131231437;

    public static int ic_setting = 2131231438;

    public static int ic_share = 2131231439;

    public static int ic_share_file = 2131231440;

    public static int ic_skylight_notification = 2131231441;

    public static int ic_smile = 2131231442;

    public static int ic_sound_effect = 2131231443;

    public static int ic_speech = 2131231444;

    public static int ic_speech_to_text = 2131231445;

    public static int ic_tab_indicator = 2131231448;

    public static int ic_tap_to_start = 2131231449;

    public static int ic_trash = 2131231450;

    public static int ic_unselected_checkbox = 2131231451;

    public static int ic_voice = 2131231452;

    public static int ic_wave = 2131231455;

    public static int ic_wave_grey = 2131231456;

    public static int ic_wave_static_small = 2131231457;

    public static int icon_select_language_speech = 2131231461;

    public static int img__flag = 2131231462;

    public static int img_afrikaans_flag = 2131231463;

    public static int img_bg_feature_my_recording = 2131231464;

    public static int img_bg_feature_record = 2131231465;

    public static int img_bg_feature_sound_effect = 2131231466;

    public static int img_bg_feature_speech_to_text = 2131231467;

    public static int img_chinese_flag = 2131231468;

    public static int img_clear = 2131231469;

    public static int img_dansk_flag = 2131231470;

    public static int img_dark_clear = 2131231471;

    public static int img_deutsch_flag = 2131231472;

    public static int img_drunk = 2131231473;

    public static int img_effect_noti_clear = 2131231474;

    public static int img_effect_noti_image = 2131231475;

    public static int img_effect_noti_image_diwali = 2131231476;

    public static int img_effect_noti_image_hallowen = 2131231477;

    public static int img_effect_noti_logo = 2131231478;

    public static int img_effect_noti_symbol = 2131231479;

    public static int img_ellip_box = 2131231480;

    public static int img_english_flag = 2131231481;

    public static int img_espanola_flag = 2131231482;

    public static int img_filipino_flag = 2131231484;

    public static int img_french_flag = 2131231485;

    public static int img_full_screen_intent_permission_icon = 2131231486;

    public static int img_hallowen_lock_screen = 2131231487;

    public static int img_hindi_flag = 2131231488;

    public static int img_indonesian_flag = 2131231489;

    public static int img_japanese_flag = 2131231490;

    public static int img_korean_flag = 2131231491;

    public static int img_landing_page1_fg = 2131231492;

    public static int img_landing_page2_background = 2131231493;

    public static int img_landing_page_1_bg = 2131231494;

    public static int img_light_clear = 2131231495;

    public static int img_malay_flag = 2131231496;

    public static int img_new_audio_notification = 2131231497;

    public static int img_new_audio_notification_image = 2131231498;

    public static int img_no_data = 2131231499;

    public static int img_no_internet = 2131231500;

    public static int img_no_recording = 2131231501;

    public static int img_normal = 2131231502;

    public static int img_not_data = 2131231503;

    public static int img_noti_podcast = 2131231504;

    public static int img_notification = 2131231505;

    public static int img_onboarding_1 = 2131231506;

    public static int img_onboarding_2 = 2131231507;

    public static int img_onboarding_3 = 2131231508;

    public static int img_pause_audio = 2131231509;

    public static int img_pause_recording = 2131231510;

    public static int img_pen = 2131231511;

    public static int img_play_audio = 2131231512;

    public static int img_podcast_album = 2131231513;

    public static int img_podcast_thumbnail = 2131231514;

    public static int img_portuguese = 2131231515;

    public static int img_prepare_record = 2131231516;

    public static int img_select = 2131231518;

    public static int img_start_record = 2131231519;

    public static int img_sub_badge = 2131231520;

    public static int img_unlock_all_features = 2131231521;

    public static int img_wave = 2131231522;

    public static int seekbar_podcast = 2131231770;

    public static int seekbar_progress = 2131231771;

    public static int seekbar_progress_style = 2131231772;

    public static int seekbar_thumb = 2131231773;

    public static int seekbar_track = 2131231774;

    public static int tab_indicator = 2131231784;

    public static int tab_layout_border = 2131231785;

    public static int translucent_black_background = 2131231789;

    private drawable() {}
  }

  public static final class font {
    public static int gilroy_bold = 2131296261;

    public static int gilroy_light = 2131296262;

    public static int gilroy_medium = 2131296263;

    public static int gilroy_regular = 2131296264;

    public static int gilroy_semi_bold = 2131296265;

    public static int inter_bold = 2131296266;

    public static int inter_medium = 2131296267;

    public static int inter_regular = 2131296268;

    public static int inter_semi_bold = 2131296269;

    public static int outfit_extralight = 2131296270;

    public static int outfit_light = 2131296271;

    public static int outfit_semibold = 2131296272;

    public static int pacifico = 2131296273;

    public static int poppins_regular = 2131296274;

    public static int roboto_bold = 2131296275;

    public static int roboto_medium = 2131296276;

    public static int roboto_regular = 2131296278;

    public static int switzer = 2131296279;

    private font() {}
  }

  public static final class id {
    public static int ad_app_icon = 2131361881;

    public static int ad_body = 2131361882;

    public static int ad_call_to_action = 2131361883;

    public static int ad_headline = 2131361888;

    public static int ad_label = 2131361889;

    public static int ad_media = 2131361890;

    public static int animationTap = 2131361910;

    public static int appCompatImageView2 = 2131361913;

    public static int appCompatTextView = 2131361914;

    public static int appCompatTextView2 = 2131361915;

    public static int audioTabLayout = 2131361938;

    public static int audio_view_pager = 2131361939;

    public static int bannerAdView = 2131361946;

    public static int bannerShimmer = 2131361947;

    public static int banner_container = 2131361949;

    public static int bg_main = 2131361959;

    public static int bntClaim = 2131362015;

    public static int bntLater = 2131362016;

    public static int bottom_bar_view = 2131362018;

    public static int btnAudio = 2131362030;

    public static int btnAudioType = 2131362031;

    public static int btnCancel = 2131362032;

    public static int btnCancelSub = 2131362033;

    public static int btnClear = 2131362034;

    public static int btnConfirm = 2131362035;

    public static int btnCreateNew = 2131362036;

    public static int btnDone = 2131362038;

    public static int btnGiftBox = 2131362040;

    public static int btnListen = 2131362041;

    public static int btnNegative = 2131362042;

    public static int btnNext = 2131362043;

    public static int btnNextOnboarding = 2131362044;

    public static int btnOk = 2131362045;

    public static int btnOpenGift = 2131362046;

    public static int btnPositive = 2131362047;

    public static int btnSave = 2131362050;

    public static int btnShare = 2131362051;

    public static int btnStartRecord = 2131362052;

    public static int btnVideo = 2131362054;

    public static int buttonLanguageNext = 2131362064;

    public static int cbButtonItem = 2131362071;

    public static int checkbox = 2131362080;

    public static int checkboxLanguageItem = 2131362081;

    public static int clAudioController = 2131362085;

    public static int clAudioItem = 2131362086;

    public static int clNotificationItem = 2131362087;

    public static int compose_view = 2131362109;

    public static int constraintLayout = 2131362115;

    public static int constraintLayout5 = 2131362116;

    public static int countdownTimer = 2131362126;

    public static int ctTitle = 2131362129;

    public static int ctlAction = 2131362130;

    public static int ctlGoToEffect = 2131362131;

    public static int ctlPremium = 2131362132;

    public static int ctlSTT = 2131362133;

    public static int ctlSaveAudio = 2131362134;

    public static int ctlSelectLanguage = 2131362135;

    public static int ctlToolbar = 2131362136;

    public static int cutVisualAudioPlayer = 2131362141;

    public static int cvPodcastImage = 2131362143;

    public static int cvThumbnail = 2131362144;

    public static int edtName = 2131362188;

    public static int edtSearch = 2131362189;

    public static int flAds = 2131362268;

    public static int flShimmer = 2131362269;

    public static int flagLanguageItem = 2131362274;

    public static int frAds = 2131362287;

    public static int frBannerAds = 2131362288;

    public static int guideline = 2131362307;

    public static int guideline2 = 2131362308;

    public static int guidelineVertical50 = 2131362311;

    public static int imageView = 2131362336;

    public static int imageView3 = 2131362338;

    public static int imageView4 = 2131362339;

    public static int imageView5 = 2131362340;

    public static int imageView6 = 2131362341;

    public static int imageView7 = 2131362342;

    public static int imgAudioType = 2131362344;

    public static int imgBack = 2131362345;

    public static int imgBgFocus = 2131362346;

    public static int imgEffect = 2131362348;

    public static int imgIconLanguage = 2131362351;

    public static int imgNextAudio = 2131362353;

    public static int imgPlayPause = 2131362354;

    public static int imgPreviousAudio = 2131362355;

    public static int imgRename = 2131362357;

    public static int imgSelect = 2131362358;

    public static int img_onboarding_1 = 2131362364;

    public static int img_onboarding_2 = 2131362365;

    public static int img_onboarding_3 = 2131362366;

    public static int imvAppLogo = 2131362368;

    public static int imvAudioImage = 2131362369;

    public static int imvAudioType = 2131362370;

    public static int imvClearQuery = 2131362371;

    public static int imvClose = 2131362372;

    public static int imvDescription = 2131362373;

    public static int imvImage = 2131362374;

    public static int imvIndicator = 2131362375;

    public static int imvLogo = 2131362376;

    public static int imvMic = 2131362377;

    public static int imvNextPodcast = 2131362378;

    public static int imvPodcast = 2131362379;

    public static int imvPreviousPodcast = 2131362380;

    public static int imvRewind5s = 2131362381;

    public static int imvSymbol = 2131362382;

    public static int imvThumbnail = 2131362383;

    public static int indicator = 2131362386;

    public static int ivAiPodcastTab = 2131362602;

    public static int ivAlertIcon = 2131362603;

    public static int ivAudioRename = 2131362604;

    public static int ivAudioType = 2131362605;

    public static int ivBack = 2131362606;

    public static int ivBackForward = 2131362607;

    public static int ivBackground = 2131362608;

    public static int ivClose = 2131362610;

    public static int ivCut = 2131362611;

    public static int ivCutAudio = 2131362612;

    public static int ivCutFile = 2131362613;

    public static int ivDelete = 2131362614;

    public static int ivDetail = 2131362615;

    public static int ivFastForward = 2131362616;

    public static int ivFirework = 2131362617;

    public static int ivFolder = 2131362618;

    public static int ivHome = 2131362619;

    public static int ivIcon = 2131362620;

    public static int ivIconAudio = 2131362621;

    public static int ivIconLanguage = 2131362622;

    public static int ivIconRecord = 2131362623;

    public static int ivLanguage = 2131362624;

    public static int ivLeftNavIcon = 2131362625;

    public static int ivLock = 2131362626;

    public static int ivMoreAction = 2131362627;

    public static int ivNext5s = 2131362628;

    public static int ivNextAudio = 2131362629;

    public static int ivPlay = 2131362630;

    public static int ivPlayPause = 2131362631;

    public static int ivPlaying = 2131362632;

    public static int ivPremium = 2131362633;

    public static int ivPreviousAudio = 2131362634;

    public static int ivRecord = 2131362636;

    public static int ivRename = 2131362637;

    public static int ivRightNavIcon = 2131362638;

    public static int ivSelect = 2131362639;

    public static int ivSetting = 2131362640;

    public static int ivShare = 2131362641;

    public static int ivSoundEffect = 2131362642;

    public static int ivSpeechToText = 2131362643;

    public static int ivToggleListening = 2131362644;

    public static int ivTogglePreview = 2131362645;

    public static int ivToggleRecording = 2131362646;

    public static int ivVoiceTab = 2131362647;

    public static int ivWave = 2131362648;

    public static int iv_Copy = 2131362649;

    public static int iv_icon = 2131362654;

    public static int lavLoading = 2131362662;

    public static int layoutFeature = 2131362666;

    public static int linearLayout5 = 2131362683;

    public static int linearLayout8 = 2131362684;

    public static int linearLayout9 = 2131362685;

    public static int llAds = 2131362689;

    public static int llAudioButtonController = 2131362690;

    public static int llBottomNav = 2131362691;

    public static int llConstraintLayout = 2131362692;

    public static int llContainerBig = 2131362693;

    public static int llContentAction = 2131362694;

    public static int llContentFile = 2131362695;

    public static int llHallowenDiwali = 2131362697;

    public static int llLanguageHeader = 2131362698;

    public static int llNoRecording = 2131362699;

    public static int llRecord = 2131362700;

    public static int llSearchBar = 2131362701;

    public static int llSeekBar = 2131362702;

    public static int llSoundEffect = 2131362703;

    public static int llSpeechToText = 2131362704;

    public static int llToolbar = 2131362705;

    public static int ll_ads = 2131362706;

    public static int lottieAnimationView = 2131362712;

    public static int lottieView = 2131362713;

    public static int main = 2131362717;

    public static int nativeAdView = 2131362971;

    public static int playerView = 2131363046;

    public static int progressBarHorizontal = 2131363055;

    public static int progressLoading = 2131363056;

    public static int progressshape = 2131363060;

    public static int rcVideo = 2131363064;

    public static int rcvAudio = 2131363065;

    public static int rcvLanguage = 2131363066;

    public static int rcvMyCording = 2131363067;

    public static int rcvProperty = 2131363068;

    public static int rcvSetting = 2131363070;

    public static int recorderVisualizer = 2131363071;

    public static int recyclerViewLanguageList = 2131363073;

    public static int rlHeader = 2131363089;

    public static int rlNotification = 2131363090;

    public static int rootLanguageItem = 2131363091;

    public static int rvEffect = 2131363095;

    public static int rvResult = 2131363098;

    public static int rvSpeechText = 2131363099;

    public static int sbPreview = 2131363103;

    public static int shimmerContainerNative = 2131363129;

    public static int shimmerLayout = 2131363130;

    public static int shimmer_container_banner = 2131363131;

    public static int shimmer_container_native = 2131363132;

    public static int swipeRefreshLayout = 2131363183;

    public static int tabAiPodcast = 2131363185;

    public static int tabLayout = 2131363186;

    public static int tabViewPager = 2131363189;

    public static int tabVoice = 2131363190;

    public static int tab_layout = 2131363191;

    public static int textView = 2131363215;

    public static int textView2 = 2131363216;

    public static int textView4 = 2131363218;

    public static int textView6 = 2131363220;

    public static int textView7 = 2131363221;

    public static int timeCircleSignal = 2131363233;

    public static int title = 2131363234;

    public static int titleLanguageItem = 2131363236;

    public static int toolbar = 2131363239;

    public static int toolbarTitle = 2131363240;

    public static int toolbar_title = 2131363241;

    public static int tvApply = 2131363257;

    public static int tvApplyEffect = 2131363258;

    public static int tvAudioName = 2131363259;

    public static int tvAudioSpecification = 2131363260;

    public static int tvClaimNow = 2131363262;

    public static int tvClear = 2131363263;

    public static int tvContent = 2131363264;

    public static int tvCountdown = 2131363265;

    public static int tvCutfile = 2131363267;

    public static int tvDate = 2131363268;

    public static int tvDelete = 2131363269;

    public static int tvDesc = 2131363270;

    public static int tvDescription = 2131363271;

    public static int tvDuration = 2131363272;

    public static int tvItemName = 2131363273;

    public static int tvLanguageSpeech = 2131363274;

    public static int tvMessage = 2131363275;

    public static int tvMyRecording = 2131363276;

    public static int tvName = 2131363277;

    public static int tvNameFile = 2131363278;

    public static int tvNew = 2131363279;

    public static int tvPodcastName = 2131363280;

    public static int tvPodcastTab = 2131363281;

    public static int tvRecord = 2131363282;

    public static int tvRename = 2131363283;

    public static int tvSave = 2131363284;

    public static int tvSeeAll = 2131363285;

    public static int tvShare = 2131363286;

    public static int tvSoundEffect = 2131363287;

    public static int tvSubtitle = 2131363288;

    public static int tvSwipeToNext = 2131363290;

    public static int tvTapToStart = 2131363291;

    public static int tvTime = 2131363292;

    public static int tvTimeCurrent = 2131363293;

    public static int tvTitle = 2131363294;

    public static int tvTitleRecord = 2131363295;

    public static int tvTitleSpeechToText = 2131363296;

    public static int tvUnseen = 2131363297;

    public static int tvValue = 2131363298;

    public static int tvVoiceTab = 2131363299;

    public static int tv_load_ads = 2131363302;

    public static int tv_premium = 2131363304;

    public static int tv_unlock_all_features = 2131363307;

    public static int txtDate = 2131363312;

    public static int txtDuration = 2131363315;

    public static int txtEffect = 2131363316;

    public static int txtNameFile = 2131363320;

    public static int txtPlaceHolder = 2131363321;

    public static int txtSave = 2131363324;

    public static int txtSubTitle = 2131363325;

    public static int txtSubTitleNewFile = 2131363326;

    public static int txtTimeCurrent = 2131363328;

    public static int txtTitle = 2131363329;

    public static int txtTitleNewFile = 2131363330;

    public static int update_premium_button = 2131363338;

    public static int vSignal = 2131363340;

    public static int videoDuration = 2131363344;

    public static int videoThumbnail = 2131363345;

    public static int viewLine = 2131363351;

    public static int viewLineAudio = 2131363352;

    public static int viewLineVideo = 2131363353;

    public static int viewPager = 2131363354;

    public static int viewPagerOnboarding = 2131363355;

    public static int view_pager = 2131363357;

    public static int wave = 2131363367;

    private id() {}
  }

  public static final class layout {
    public static int activity_audio_recording = 2131558428;

    public static int activity_cutfile = 2131558429;

    public static int activity_fullscreen_notification = 2131558430;

    public static int activity_home = 2131558431;

    public static int activity_landing_page1 = 2131558433;

    public static int activity_landing_page2 = 2131558434;

    public static int activity_language_big = 2131558435;

    public static int activity_language_medium = 2131558436;

    public static int activity_language_speech = 2131558437;

    public static int activity_lock_screen_notification = 2131558438;

    public static int activity_media_files = 2131558439;

    public static int activity_my_recording = 2131558441;

    public static int activity_my_recording_v2 = 2131558442;

    public static int activity_native_ad_display = 2131558443;

    public static int activity_on_boarding = 2131558444;

    public static int activity_preview_audio = 2131558445;

    public static int activity_preview_podcast = 2131558446;

    public static int activity_preview_stt = 2131558447;

    public static int activity_preview_video = 2131558448;

    public static int activity_save_succsess = 2131558449;

    public static int activity_settings = 2131558450;

    public static int activity_speech_to_text = 2131558451;

    public static int activity_splash = 2131558452;

    public static int activity_video_effect = 2131558453;

    public static int activity_voice_effect = 2131558454;

    public static int dialog_alert_common = 2131558653;

    public static int dialog_apply_effect = 2131558654;

    public static int dialog_feature_coming_soon = 2131558656;

    public static int dialog_loading = 2131558658;

    public static int dialog_rename_audio = 2131558661;

    public static int dialog_setting_spec_property = 2131558663;

    public static int fragment_ai_podcast = 2131558682;

    public static int fragment_audio_select_file = 2131558683;

    public static int fragment_first_on_boarding_big = 2131558684;

    public static int fragment_first_on_boarding_medium = 2131558685;

    public static int fragment_my_audios = 2131558686;

    public static int fragment_onboarding_full_screen = 2131558687;

    public static int fragment_second_on_boarding = 2131558688;

    public static int fragment_second_on_boarding_big = 2131558689;

    public static int fragment_second_on_boarding_medium = 2131558690;

    public static int fragment_third_on_boarding_big = 2131558691;

    public static int fragment_third_on_boarding_medium = 2131558692;

    public static int fragment_video_select_file = 2131558693;

    public static int fragment_voice_tool = 2131558694;

    public static int item_audio_preview = 2131558698;

    public static int item_file_record = 2131558699;

    public static int item_language = 2131558700;

    public static int item_record = 2131558701;

    public static int item_setting = 2131558702;

    public static int item_setting_spec_property_item = 2131558703;

    public static int item_speech_language = 2131558704;

    public static int item_speech_to_text = 2131558705;

    public static int item_video = 2131558706;

    public static int item_view_effect = 2131558707;

    public static int layout_ad_native_dark_button = 2131558708;

    public static int layout_ad_native_light_button = 2131558709;

    public static int layout_banner_control = 2131558710;

    public static int layout_bottom_navigation = 2131558711;

    public static int layout_feature_home = 2131558712;

    public static int layout_lfo_ad_native_big_meta = 2131558714;

    public static int layout_lfo_ad_native_big_other = 2131558715;

    public static int layout_lfo_ad_native_shimmer = 2131558716;

    public static int layout_native_ad_landing_page2 = 2131558717;

    public static int layout_native_save_success_ad = 2131558722;

    public static int layout_new_audio_collapsed_notification = 2131558724;

    public static int layout_new_audio_expanded_notification = 2131558725;

    public static int layout_noti_collapse = 2131558726;

    public static int layout_noti_expand = 2131558727;

    public static int layout_noti_head_up = 2131558728;

    public static int layout_noti_video_big = 2131558729;

    public static int layout_noti_video_small = 2131558730;

    public static int layout_notification_headsup_new_file = 2131558731;

    public static int layout_notification_new_file = 2131558732;

    public static int layout_notification_podcast_collapsed = 2131558733;

    public static int layout_notification_podcast_heads_up = 2131558734;

    public static int layout_ob_ad_native_big_meta = 2131558735;

    public static int layout_ob_ad_native_big_other = 2131558736;

    public static int layout_ob_ad_native_dark_button = 2131558737;

    public static int layout_ob_ad_native_light_button = 2131558738;

    public static int layout_ob_ad_native_shimmer = 2131558739;

    public static int layout_onboarding_ad_full_screen = 2131558740;

    public static int layout_shimmer_big_ad_native = 2131558741;

    public static int layout_shimmer_native_ad_full_screen = 2131558743;

    public static int layout_shimmer_native_ad_landing_page2 = 2131558744;

    public static int layout_shimmer_onboarding_ad_full_screen = 2131558745;

    public static int layout_shimmer_save_success_native_ad = 2131558746;

    public static int layout_shimmer_small_native_ad = 2131558747;

    public static int layout_small_native_ad = 2131558748;

    public static int load_fb_banner = 2131558749;

    public static int native_ad_full_screen = 2131558880;

    public static int popup_more_action = 2131558899;

    public static int shimmer_native_home_meta = 2131558926;

    public static int view_countdown_timer = 2131558931;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;

    private mipmap() {}
  }

  public static final class plurals {
    public static int seconds_remaining = 2131820547;

    private plurals() {}
  }

  public static final class raw {
    public static int firework = 2131886085;

    public static int gift_box = 2131886086;

    public static int lottie_save_record = 2131886129;

    public static int lottie_thank_you = 2131886130;

    public static int mic = 2131886131;

    public static int play_audio = 2131886134;

    public static int progress_bar_horizontal = 2131886135;

    public static int swipe_to_next = 2131886138;

    public static int tap_language = 2131886140;

    private raw() {}
  }

  public static final class string {
    public static int aac = 2131951617;

    public static int about = 2131951645;

    public static int accurately_convert_voice_to_text_in_over_125_languages = 2131951647;

    public static int allow = 2131951651;

    public static int amr = 2131951652;

    public static int app_name = 2131951654;

    public static int apply_process_desc = 2131951669;

    public static int applying_effect = 2131951670;

    public static int are_you_sure = 2131951671;

    public static int audio_effect = 2131951673;

    public static int audio_recorder = 2131951674;

    public static int audio_tab = 2131951675;

    public static int auto_tune = 2131951676;

    public static int best_halloween_voice_changer = 2131951678;

    public static int bit_rate = 2131951729;

    public static int cancel = 2131951747;

    public static int cancel_subscription = 2131951748;

    public static int check_now = 2131951752;

    public static int claim_now = 2131951753;

    public static int claim_prize = 2131951754;

    public static int click_to_back_to_previous_screen = 2131951756;

    public static int click_to_navigate_to_premium_icon = 2131951757;

    public static int click_to_see_more = 2131951758;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951762;

    public static int copy_success = 2131951806;

    public static int create_new = 2131951809;

    public static int create_new_up = 2131951810;

    public static int curated_daily_content_start_listening_now = 2131951811;

    public static int cut_file = 2131951812;

    public static int data_is_not_ready_yet_please_try_again = 2131951813;

    public static int delete = 2131951818;

    public static int delete_audio_not_success = 2131951819;

    public static int delete_recording = 2131951820;

    public static int deny = 2131951821;

    public static int dialog_message_allow_access_music_audio = 2131951830;

    public static int dialog_message_allow_access_storage = 2131951831;

    public static int dialog_message_confirm = 2131951832;

    public static int dialog_message_delete = 2131951833;

    public static int dialog_message_exit_feature = 2131951834;

    public static int dialog_message_full_screen_intent_permission = 2131951835;

    public static int dialog_message_microphone_permission = 2131951836;

    public static int dialog_message_notify_permission = 2131951837;

    public static int dialog_message_read_audio_permission = 2131951838;

    public static int dialog_message_read_video_permission = 2131951839;

    public static int discover_now = 2131951840;

    public static int diwali_gift = 2131951841;

    public static int done = 2131951842;

    public static int dont_allow = 2131951843;

    public static int easy_to_record = 2131951862;

    public static int effect_alien = 2131951863;

    public static int effect_alien_2 = 2131951864;

    public static int effect_alien_3 = 2131951865;

    public static int effect_astronaut = 2131951866;

    public static int effect_baby = 2131951867;

    public static int effect_bass = 2131951868;

    public static int effect_bee = 2131951869;

    public static int effect_boy = 2131951870;

    public static int effect_canyon = 2131951871;

    public static int effect_cathedral = 2131951872;

    public static int effect_cave = 2131951873;

    public static int effect_cave_2 = 2131951874;

    public static int effect_children = 2131951875;

    public static int effect_chipmunk = 2131951876;

    public static int effect_chipmunk_1 = 2131951877;

    public static int effect_chipmunk_2 = 2131951878;

    public static int effect_church_1 = 2131951879;

    public static int effect_church_2 = 2131951880;

    public static int effect_classic = 2131951881;

    public static int effect_dark = 2131951882;

    public static int effect_death = 2131951883;

    public static int effect_deep = 2131951884;

    public static int effect_dizzy = 2131951885;

    public static int effect_drunk_1 = 2131951886;

    public static int effect_drunk_2 = 2131951887;

    public static int effect_echo = 2131951888;

    public static int effect_fan_1 = 2131951889;

    public static int effect_fan_2 = 2131951890;

    public static int effect_fast = 2131951891;

    public static int effect_foreigner = 2131951892;

    public static int effect_ghost_1 = 2131951893;

    public static int effect_ghost_2 = 2131951894;

    public static int effect_giant_1 = 2131951895;

    public static int effect_giant_2 = 2131951896;

    public static int effect_girl = 2131951897;

    public static int effect_gramophone = 2131951898;

    public static int effect_helium = 2131951899;

    public static int effect_hexafluoride = 2131951900;

    public static int effect_hexafluoride_2 = 2131951901;

    public static int effect_jazz = 2131951902;

    public static int effect_karaoke = 2131951903;

    public static int effect_lion = 2131951904;

    public static int effect_man = 2131951905;

    public static int effect_megaphone_1 = 2131951906;

    public static int effect_megaphone_2 = 2131951907;

    public static int effect_men = 2131951908;

    public static int effect_monster = 2131951909;

    public static int effect_mouse = 2131951910;

    public static int effect_multiple = 2131951911;

    public static int effect_nervous = 2131951912;

    public static int effect_normal = 2131951913;

    public static int effect_noti_action_text = 2131951914;

    public static int effect_noti_content = 2131951915;

    public static int effect_noti_title = 2131951916;

    public static int effect_old_man = 2131951917;

    public static int effect_old_radio = 2131951918;

    public static int effect_party = 2131951919;

    public static int effect_pop = 2131951920;

    public static int effect_robot_1 = 2131951921;

    public static int effect_robot_2 = 2131951922;

    public static int effect_roboto = 2131951923;

    public static int effect_rock = 2131951924;

    public static int effect_sheep = 2131951925;

    public static int effect_slow = 2131951926;

    public static int effect_speed_up = 2131951927;

    public static int effect_studio = 2131951928;

    public static int effect_telephone = 2131951929;

    public static int effect_telephone_2 = 2131951930;

    public static int effect_underwater = 2131951931;

    public static int effect_vibrare = 2131951932;

    public static int effect_vocal = 2131951933;

    public static int effect_witch = 2131951934;

    public static int effect_woman = 2131951935;

    public static int effect_zombie = 2131951936;

    public static int empty_file_name = 2131951937;

    public static int enhance_your_audio_recording_with_exciting_effects_using_a_simple_tab_press = 2131951938;

    public static int episode_count = 2131951939;

    public static int error_occur = 2131951942;

    public static int exit = 2131951943;

    public static int exitting_the_feature = 2131951944;

    public static int explore_get_rewards = 2131951998;

    public static int facebook_app_id = 2131952002;

    public static int facebook_token = 2131952003;

    public static int feature_coming_soon_desc = 2131952009;

    public static int feedback = 2131952010;

    public static int file_does_not_exist = 2131952011;

    public static int file_name_already_exists = 2131952012;

    public static int fresh_ai_podcast_just_for_you = 2131952031;

    public static int gcm_defaultSenderId = 2131952032;

    public static int get_now = 2131952033;

    public static int get_started = 2131952034;

    public static int google_api_key = 2131952036;

    public static int google_app_id = 2131952037;

    public static int google_crash_reporting_api_key = 2131952038;

    public static int google_storage_bucket = 2131952039;

    public static int how_can_be_friend_with_your_ex = 2131952041;

    public static int joshua_chung = 2131952050;

    public static int label_ai_podcast = 2131952051;

    public static int label_all_podcast_topics = 2131952052;

    public static int label_no_internet = 2131952053;

    public static int label_privacy = 2131952054;

    public static int label_reload = 2131952055;

    public static int label_report = 2131952056;

    public static int label_top_podcasts = 2131952057;

    public static int label_voice_tool = 2131952058;

    public static int landing_page_1_action_text = 2131952059;

    public static int landing_page_1_content = 2131952060;

    public static int landing_page_1_title = 2131952061;

    public static int landing_page_2_action_text = 2131952062;

    public static int landing_page_2_content = 2131952063;

    public static int landing_page_2_title = 2131952064;

    public static int language = 2131952065;

    public static int languages = 2131952080;

    public static int message_trouble_internet_connection = 2131952227;

    public static int mp3 = 2131952229;

    public static int new_audio_listener_service_title = 2131952296;

    public static int new_audio_notification_action = 2131952297;

    public static int new_audio_notification_title = 2131952298;

    public static int next = 2131952299;

    public static int no_data = 2131952300;

    public static int no_recording = 2131952301;

    public static int not_data = 2131952302;

    public static int noti_lock_diwali_des = 2131952305;

    public static int noti_lock_halloween_des = 2131952306;

    public static int ok = 2131952320;

    public static int pcm = 2131952326;

    public static int play_or_pause_recording = 2131952327;

    public static int please_select_an_effect = 2131952329;

    public static int podcast_base_url = 2131952597;

    public static int podcast_loading_text = 2131952330;

    public static int podcast_loading_title = 2131952331;

    public static int policy = 2131952332;

    public static int premium = 2131952334;

    public static int prepare_data = 2131952335;

    public static int preview_audio = 2131952336;

    public static int preview_video = 2131952337;

    public static int project_id = 2131952338;

    public static int recoding_format = 2131952344;

    public static int record = 2131952345;

    public static int recording = 2131952346;

    public static int remove_all_ads = 2131952348;

    public static int rename = 2131952350;

    public static int rename_fail_by_empty_name = 2131952351;

    public static int rename_fail_by_exist = 2131952352;

    public static int rename_fail_by_invalid_name = 2131952353;

    public static int rename_not_success = 2131952354;

    public static int sample_rate = 2131952362;

    public static int save = 2131952363;

    public static int save_audio_not_success = 2131952364;

    public static int save_files_in_hd_quality = 2131952365;

    public static int save_not_success = 2131952366;

    public static int save_success_title = 2131952367;

    public static int search = 2131952368;

    public static int search_icon = 2131952369;

    public static int select_file = 2131952374;

    public static int setting = 2131952377;

    public static int share = 2131952378;

    public static int share_app = 2131952379;

    public static int share_file_dialog_message = 2131952380;

    public static int share_file_dialog_title = 2131952381;

    public static int speech = 2131952385;

    public static int speech_to_text = 2131952386;

    public static int start_recorder = 2131952387;

    public static int swipe_to_next = 2131952423;

    public static int tap_to_start = 2131952426;

    public static int text_apply = 2131952428;

    public static int text_audio_recorder = 2131952429;

    public static int text_description_speech_to_text = 2131952430;

    public static int text_my_recording = 2131952431;

    public static int text_my_recording_tab = 2131952432;

    public static int text_preview = 2131952433;

    public static int text_record_and_change_effect = 2131952434;

    public static int text_see_all = 2131952435;

    public static int text_select_language = 2131952436;

    public static int text_soon = 2131952437;

    public static int text_sound_effect = 2131952438;

    public static int text_speech_to_text = 2131952439;

    public static int this_action_can_contain_ads = 2131952442;

    public static int this_phone_recorder_app_is_so_simple_and_easy_to_record_any_sound = 2131952443;

    public static int title_noti_hide_app_has_permission = 2131952446;

    public static int title_noti_hide_app_no_permission = 2131952447;

    public static int title_voice_effect = 2131952448;

    public static int tutorial_ai_podcast_message = 2131952573;

    public static int unable_to_play_premium_message = 2131952574;

    public static int unlock_all_sound_effects = 2131952577;

    public static int update_grande_to_premium = 2131952578;

    public static int video_effect = 2131952581;

    public static int video_not_have_audio = 2131952582;

    public static int video_tab = 2131952583;

    public static int voice_effects = 2131952584;

    public static int voice_recorder = 2131952585;

    public static int voice_tool = 2131952586;

    public static int we_can_not_play_this_file = 2131952592;

    public static int you_have_a_new_file = 2131952595;

    public static int you_recording_will_be_displayed_here = 2131952596;

    private string() {}
  }

  public static final class style {
    public static int AppFullScreenTheme = 2132017165;

    public static int App_Title = 2132017168;

    public static int AudioTextStyleBold = 2132017169;

    public static int AudioTextStyleMedium = 2132017170;

    public static int AudioTextStyleRegular = 2132017171;

    public static int AudioTextStyleSemibold = 2132017172;

    public static int Base_Theme_Vio = 2132017283;

    public static int CircleShapeableImageView = 2132017460;

    public static int Dialog_FullScreen_Light = 2132017463;

    public static int Font_Inter = 2132017506;

    public static int Font_Inter_400 = 2132017507;

    public static int Font_Inter_500 = 2132017508;

    public static int Font_Inter_600 = 2132017509;

    public static int Font_Inter_700 = 2132017510;

    public static int Font_Roboto = 2132017511;

    public static int Font_Roboto_400 = 2132017512;

    public static int Font_Roboto_500 = 2132017513;

    public static int Font_Roboto_700 = 2132017514;

    public static int FullscreenAdTheme = 2132017515;

    public static int FullscreenNotificationTheme = 2132017516;

    public static int MyCustomTextAppearance = 2132017555;

    public static int TabTextLowercase = 2132017731;

    public static int TabTextStyle = 2132017732;

    public static int Theme_AppCompat_Translucent = 2132017880;

    public static int Theme_Dialog = 2132018082;

    public static int Theme_Vio = 2132017967;

    public static int ThumbnailVideoRoundedCorner = 2132018083;

    public static int Toolbar_Title = 2132018084;

    public static int dialogFullScreen = 2132018505;

    public static int full_screen_dialog = 2132018506;

    public static int rounded_corner = 2132018513;

    public static int rounded_corner_ad_app_icon_shape = 2132018514;

    private style() {}
  }

  public static final class styleable {
    public static int[] CountdownTimerView = {
      2130772444
    };

    /**
     * <p>This symbol is the offset where the {@link com.elrino.audio.R.attr#duration}
     * attribute's value can be found in the {@link #CountdownTimerView} array.
     */
    public static int CountdownTimerView_duration;

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132148227;

    public static int data_extraction_rules = 2132148229;

    public static int provider_paths = 2132148232;

    private xml() {}
  }
}
