// Stand-in for the operator's billing SDK (cn.cmgame.billing), which can't be had here.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Only the members the game calls. Billing answers unpaid (result 2) unless a test's own call
 * to setPaid says otherwise; nothing else sets it.
 */
public class GameInterface {

	/** The SDK's answer to doBilling: 1 paid, 2 failed, 3 cancelled. */
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	private static boolean paid;

	/** For tests only: whether doBilling answers paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "stand-in billing SDK for " + activity.getPackageName());
	}

	/** The SDK's own music switch; the stand-in keeps music on. */
	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Context context, boolean isRepeated, boolean useSms,
			String billingIndex, String cpparam, IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}

	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "the more-games page would open here");
	}

	/** Ends the game: the stand-in finishes the activity. */
	public static void exit(Context context) {
		((Activity) context).finish();
	}
}
