package vivo;

/** The app's vivo ids: placeholders until the app's own ids from the vivo ad platform are set here. */
public class VivoApi {
	public static String app_ads_id = "vivo_app_id";
	public static String ads_splash_pos_id = "vivo_splash_pos_id";
	public static String ads_banner_pos_id = "vivo_banner_pos_id";
	public static String ads_inter_pos_id = "vivo_inter_pos_id";
	public static String ads_native_post_id = "vivo_native_pos_id";
	public static String ads_vedio_pos_id = "vivo_video_pos_id";
}
