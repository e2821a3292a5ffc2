package com.velsanex.mv.shinee01;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        /** 위젯 넓이
         */
        public static final int widget_width=0x7f050000;
        /** 위젯 버튼 높이
         */
        public static final int widget_btn_height=0x7f05000d;
        /** 위젯 버튼 좌, 우 간격
         */
        public static final int widget_btn_margin_left_right=0x7f05000f;
        /** 위젯 버튼 우측 간격
         */
        public static final int widget_btn_margin_right=0x7f05000e;
        /** 위젯 높이
         */
        public static final int widget_height=0x7f050001;
        /** 위젯 비디오 타이틀 하단 간격
         */
        public static final int widget_title_margin_bottom=0x7f050002;
        /** 위젯 좌, 우 마지진
         */
        public static final int widget_margin_left_right=0x7f050003;
        /** 위젯 실시간 카운트 하단 간격
         */
        public static final int widget_total_count_margin_bottom=0x7f050004;
        /** 전체 비디오 뷰 높이
         */
        public static final int widget_video_view_height=0x7f050005;
        /** 위젯 비디오 하단 간격
         */
        public static final int widget_video_margin_bottom=0x7f050006;
        /** 위젯 내 hit 좌측 간격
         */
        public static final int widget_owner_myhit_margin_left_right=0x7f050007;
        /** 위젯 프리뷰 넓이
         */
        public static final int widget_preview_width=0x7f050008;
        /** 위젯 프리뷰 높이
         */
        public static final int widget_preview_height=0x7f050009;
        /** 위젯 공지 높이
         */
        public static final int widget_notice_height=0x7f05000b;
        /** 위젯 비디오 좌측 간격
         */
        public static final int widget_video_margin_left=0x7f05000a;
        /** 위젯 공지 좌측 간격
         */
        public static final int widget_notice_margin_left=0x7f05000c;
        /** 위젯 텍스트 사이즈
         */
        public static final int widget_notice_text_size=0x7f050013;
        /** 위젯 비디오 상단 간격 값
         */
        public static final int widget_video_margin_top=0x7f050014;
        /** 위젯 비디오 타이틀 글씨 사이즈
         */
        public static final int widget_video_title_text_size=0x7f050010;
        /** 위젯 비디오 Contribute By 글씨 사이즈
         */
        public static final int widget_video_owner_text_size=0x7f050011;
        /** 위젯 비디오 내 hit 글씨 사이즈
         */
        public static final int widget_video_myhit_text_size=0x7f050012;
    }
    public static final class drawable {
        public static final int arow=0x7f020000;
        public static final int arow_nor=0x7f020001;
        public static final int arow_pre=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int btn=0x7f020004;
        public static final int btn_nor=0x7f020005;
        public static final int btn_pre=0x7f020006;
        public static final int btn_refresh=0x7f020007;
        public static final int btn_refresh_nor=0x7f020008;
        public static final int btn_refresh_pre=0x7f020009;
        public static final int btn_setting=0x7f02000a;
        public static final int btn_setting_nor=0x7f02000b;
        public static final int btn_setting_pre=0x7f02000c;
        public static final int btn_share=0x7f02000d;
        public static final int btn_share_nor=0x7f02000e;
        public static final int btn_share_pre=0x7f02000f;
        public static final int comma_dim=0x7f020010;
        public static final int comma_nor=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int input=0x7f020013;
        public static final int input_nor=0x7f020014;
        public static final int input_pre=0x7f020015;
        public static final int line=0x7f020016;
        public static final int mv_thurmnail=0x7f020017;
        public static final int new_icon=0x7f020018;
        public static final int new_nor=0x7f020019;
        public static final int new_pre=0x7f02001a;
        public static final int num_0=0x7f02001b;
        public static final int num_1=0x7f02001c;
        public static final int num_2=0x7f02001d;
        public static final int num_3=0x7f02001e;
        public static final int num_4=0x7f02001f;
        public static final int num_5=0x7f020020;
        public static final int num_6=0x7f020021;
        public static final int num_7=0x7f020022;
        public static final int num_8=0x7f020023;
        public static final int num_9=0x7f020024;
        public static final int num_dim_0=0x7f020025;
        public static final int play=0x7f020026;
        public static final int play_nor=0x7f020027;
        public static final int play_pre=0x7f020028;
        /** 다이얼로그 배경 박스
         */
        public static final int popup_bg=0x7f020029;
        /** 다이얼로그 닫기 버튼
         */
        public static final int popup_cancle_btn=0x7f02002a;
        public static final int popup_cancle_btn_nor=0x7f02002b;
        public static final int popup_cancle_btn_pre=0x7f02002c;
        /** 다이얼로그 팬 이름 전체 박스
         */
        public static final int popup_input=0x7f02002d;
        /** 다이얼로그 팬 이름 입력 배경 박스
         */
        public static final int popup_input_input=0x7f02002e;
        public static final int popup_input_nor=0x7f02002f;
        public static final int popup_input_pre=0x7f020030;
        /** 다이얼로그 확인 버튼
         */
        public static final int popup_ok_btn=0x7f020031;
        public static final int popup_ok_btn_nor=0x7f020032;
        public static final int popup_ok_btn_pre=0x7f020033;
        public static final int popup_title_blueline=0x7f020034;
        public static final int preview=0x7f020035;
        public static final int promoion_title=0x7f020036;
        /** 라디오 버튼 이미지
         */
        public static final int radio=0x7f020037;
        public static final int radio_off=0x7f020038;
        public static final int radio_on=0x7f020039;
        public static final int sub_bg=0x7f02003a;
        public static final int sub_bg_pattern=0x7f02003b;
        public static final int text_color_notice_selector=0x7f02003c;
        public static final int text_color_popup_input_selector=0x7f02003d;
        public static final int text_color_setting_desc_selector=0x7f02003e;
        public static final int text_color_setting_title_selector=0x7f02003f;
        public static final int text_color_setting_video_list_title_selector=0x7f020040;
        public static final int text_color_setting_video_name_input_selector=0x7f020041;
        public static final int title01=0x7f020042;
    }
    public static final class id {
        /** 새로고침 버튼
         */
        public static final int btn_refresh=0x7f07002f;
        /** 설정 버튼
         */
        public static final int btn_setting=0x7f070031;
        /** 공유버튼
         */
        public static final int btn_share=0x7f070030;
        /** 셋팅창 비디오 리스트 취소 버튼
         */
        public static final int cancle_btn=0x7f070000;
        /** 첫번째 콤마
         */
        public static final int comma_1=0x7f070025;
        /** 두번째 콤마
         */
        public static final int comma_2=0x7f070021;
        /** 세번째 콤마
         */
        public static final int comma_3=0x7f07001d;
        /** 첫번째 카운트
         */
        public static final int count_1=0x7f070028;
        /** 열번째 카운트
         */
        public static final int count_10=0x7f07001c;
        /** 두번째 카운트
         */
        public static final int count_2=0x7f070027;
        /** 세번째 카운트
         */
        public static final int count_3=0x7f070026;
        /** 네번째 카운트
         */
        public static final int count_4=0x7f070024;
        /** 다섯번째 카운트
         */
        public static final int count_5=0x7f070023;
        /** 여섯번째 카운트
         */
        public static final int count_6=0x7f070022;
        /** 일곱번째 카운트
         */
        public static final int count_7=0x7f070020;
        /** 여덜번째 카운트
         */
        public static final int count_8=0x7f07001f;
        /** 아홉번째 카운트
         */
        public static final int count_9=0x7f07001e;
        /** 현재버전 이름
         */
        public static final int current_version_name=0x7f070013;
        /** 셋팅창 팬 정보 입력 내 이메일 입력
         */
        public static final int fan_email=0x7f070003;
        /** 셋팅창 팬 정보 입력 내 닉네임 입력
         */
        public static final int fan_name=0x7f070002;
        /** 로딩 프로그레스바
         */
        public static final int loading_progress=0x7f070004;
        /** 나의 조회수
         */
        public static final int my_view_count=0x7f07002c;
        /** 팬 정보 입력 레이아웃
         */
        public static final int fan_info_layout=0x7f070017;
        /** 팬 정보 입력 버튼
         */
        public static final int name_input_btn=0x7f070018;
        /** 30분 마다 새로고침
         */
        public static final int refresh_time_millis_30=0x7f070005;
        /** 60분 마다 새로고침
         */
        public static final int refresh_time_millis_60=0x7f070006;
        /** 120분 마다 새로고침
         */
        public static final int refresh_time_millis_120=0x7f070007;
        /** 180분 마다 새로고침
         */
        public static final int refresh_time_millis_180=0x7f070008;
        /** cms 서버 버전 이름
         */
        public static final int server_version_name=0x7f070014;
        /** 마켓에서 보기 레이아웃
         */
        public static final int setting_market_layout=0x7f070012;
        /** 팬 정보 닉네임
         */
        public static final int setting_name=0x7f07000a;
        /** 팬 정보 레이아웃
         */
        public static final int setting_name_layout=0x7f070009;
        /** 새로고침 시간
         */
        public static final int setting_refresh=0x7f07000c;
        /** 새로고침 레이아웃
         */
        public static final int setting_refresh_layout=0x7f07000b;
        /** 버전 정보 레이아웃
         */
        public static final int setting_version_layout=0x7f07000f;
        /** 비디오 이름
         */
        public static final int setting_video=0x7f07000e;
        /** 비디오 선택 레이아웃
         */
        public static final int setting_video_layout=0x7f07000d;
        /** 버전 이름
         */
        public static final int setting_version=0x7f070011;
        public static final int update_btn=0x7f070015;
        /** 새 버전 아이콘
         */
        public static final int new_icon=0x7f070010;
        /** 비디오에 대한 공지사항
         */
        public static final int notice_textview=0x7f07002e;
        /** 셋팅창 비디오 리스트 확인 버튼
         */
        public static final int ok_btn=0x7f070001;
        /** 위젯 비디오 작성자
         */
        public static final int owner=0x7f07002b;
        /** 셋팅창 비디오 리스트
         */
        public static final int video_listview=0x7f070016;
        /** 위젯 타이틀
         */
        public static final int title=0x7f07002a;
        /** 위젯 비디오 재생 버튼
         */
        public static final int video_play_btn=0x7f07001a;
        /** 위젯 비디오 썸네일이미지
         */
        public static final int video_thumbnail=0x7f070019;
        /** 위젯 비디오 타이틀
         */
        public static final int video_title=0x7f07001b;
        /** 전체 위젯 비디오 뷰어 레이어
         */
        public static final int video_view=0x7f070029;
        /** 위젯 비디오 프리뷰
         */
        public static final int video_preview=0x7f07002d;
    }
    public static final class layout {
        /** 비디오 재생 공지
         */
        public static final int activity_dialog_play_notice=0x7f030000;
        /** 팬 정보 입력창 (구글 아이디 입력)
         */
        public static final int activity_dialog_setting_google_id=0x7f030001;
        /** 팬 정보 입력창
         */
        public static final int activity_dialog_setting_name=0x7f030002;
        /** 새로고침 시간
         */
        public static final int activity_dialog_setting_refresh=0x7f030003;
        /** 공유창
         */
        public static final int activity_dialog_share_notice=0x7f030004;
        /** 설정창 화면
         */
        public static final int activity_setting_main=0x7f030005;
        /** 버전 보기
         */
        public static final int activity_setting_version=0x7f030006;
        /** 비디오 선택창
         */
        public static final int activity_setting_video=0x7f030007;
        /** 비디오 선택 목록 아이템
         */
        public static final int activity_setting_video_row=0x7f030008;
        public static final int mv_widget=0x7f030009;
    }
    public static final class string {
        /**  응용 프로그램 이름
         */
        public static final int app_name=0x7f060000;
        public static final int error_0001=0x7f060001;
        public static final int common_0001=0x7f060002;
        public static final int common_0002=0x7f060003;
        public static final int common_0003=0x7f060004;
        public static final int common_0004=0x7f060005;
        public static final int common_0005=0x7f060006;
        /** 팬정보 &gt; 닉네임 (이메일)
         */
        public static final int setting_0001=0x7f060007;
        /** 팬정보 &gt; 닉네임 (이메일 아이디)
         */
        public static final int setting_0002=0x7f060008;
        /** 팬정보 팝업 입력 창 닉네임 설명
         */
        public static final int setting_0003=0x7f060009;
        /** 팬정보 &gt; 구글 아이디 계정 설명
         */
        public static final int setting_0004=0x7f06000a;
        public static final int setting_0005=0x7f06000b;
        public static final int setting_0006=0x7f06000c;
        public static final int setting_0007=0x7f06000d;
        public static final int setting_0008=0x7f06000e;
        public static final int setting_0009=0x7f06000f;
        public static final int setting_0010=0x7f060010;
        public static final int setting_0011=0x7f060011;
        public static final int setting_0012=0x7f060012;
        public static final int setting_0013=0x7f060013;
        public static final int setting_0014=0x7f060014;
        public static final int setting_0015=0x7f060015;
        public static final int setting_0016=0x7f060016;
        public static final int setting_0017=0x7f060017;
        public static final int setting_0018=0x7f060018;
        public static final int setting_0019=0x7f060019;
        public static final int setting_0020=0x7f06001a;
        public static final int setting_0021=0x7f06001b;
        public static final int setting_0022=0x7f06001c;
        public static final int setting_0023=0x7f06001d;
        public static final int setting_0024=0x7f06001e;
        public static final int setting_0025=0x7f06001f;
        public static final int setting_0026=0x7f060020;
        public static final int setting_0027=0x7f060021;
        public static final int setting_0028=0x7f060022;
        public static final int setting_0029=0x7f060023;
        public static final int setting_0030=0x7f060024;
        public static final int widget_0001=0x7f060025;
        public static final int widget_0002=0x7f060026;
        public static final int share_0001=0x7f060027;
        public static final int share_0002=0x7f060028;
        public static final int share_0003=0x7f060029;
        public static final int share_0004=0x7f06002a;
        public static final int share_0005=0x7f06002b;
    }
    public static final class style {
        /** 위젯창 Theme.
         */
        public static final int MV_AppBaseTheme=0x7f080000;
        /** 기능 창 Theme.
         */
        public static final int MV_AppTheme=0x7f080001;
        /** 기능 창 Theme. - no title
         */
        public static final int MV_AppTheme_NoTitle=0x7f080002;
        public static final int MV_CommonDialog=0x7f080003;
    }
    public static final class xml {
        public static final int mv_widget_provider=0x7f040000;
    }
}
