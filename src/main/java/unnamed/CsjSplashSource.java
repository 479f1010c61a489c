/*
 * Shows a CSJ SDK splash ad inside a container activity and runs the close handling once per
 * showing. showAd records the slot id from getCodeId and resets the once-flag. It then asks
 * CSJContainerActivity.openInternal to open a host, passing showSplash to draw into the
 * FrameLayout and logAndFail for errors. handleSplashClose uses an atomic flag so only the first
 * close runs the parent's close handling and the container calls keyed by the slot id; later calls
 * only log. Failures while showing reach the listener through reportError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.concurrent.atomic.AtomicBoolean;

public class CsjSplashSource extends CsjSplashAd {

	/**
	 * 为 CSJContainerActivity.requestFinish(slotId) 提供 key
	 */
	private String slotId;

	/**
	 * 标记 handleSplashClose 是否已执行，避免重复调用
	 */
	private final AtomicBoolean splashShown = new AtomicBoolean(false);

	public CsjSplashSource(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String csjSlotId) {
		super(context, privacyController, positionConfigItem, adListener, adSlotState, csjSlotId);
	}

	@Override
	public void handleSplashClose(CSJSplashAd splashAd, int type) {
		long t1 = System.currentTimeMillis();
		// compareAndSet lets only the first caller through, so a close from the SDK and one from
		// logAndFail cannot both run the parent's close and the container calls. The flag is
		// cleared again only in showAd.
		if (splashShown.compareAndSet(false, true)) {
			super.handleSplashClose(splashAd, type);
			AppLogger.info(logTag, StringDecoder.decode("") + slotId + StringDecoder.decode("") + type);
			// slotId stays null until showAd has run on this instance, and then no container call
			// is made and only a log line is written.
			if (slotId != null) {
				AppLogger.info(logTag, StringDecoder.decode("") + slotId);
				com.talratra.guang.adsource.csjsource.CSJContainerActivity.requestFinish(slotId);
				com.talratra.guang.adsource.csjsource.CSJContainerActivity.finishByKey(slotId);
				AppLogger.info(logTag, StringDecoder.decode("") +
						com.talratra.guang.adsource.csjsource.CSJContainerActivity.describeInstance(slotId));

			} else {
				AppLogger.info(logTag, StringDecoder.decode(""));
			}
			// Logs the container's reference count and alive count after the requests above, so
			// leftover containers show up in the log.
			AppLogger.info(logTag, StringDecoder.decode("") + com.talratra.guang.adsource.csjsource.CSJContainerActivity.getRefCount() + StringDecoder.decode("") + com.talratra.guang.adsource.csjsource.CSJContainerActivity.countAlive());
		}else{
			AppLogger.info(logTag, StringDecoder.decode("") + type);
		}
		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1758191878305L) System.out.println((t2 - t1) + "");
	}

	private void reportError(int code, String msg) {
		long t1 = System.currentTimeMillis();
		// Listeners that implement AdErrorListener get both code and message wrapped in a
		// PageState. Other listeners get only the message through onAdFailed, so the numeric code
		// is dropped for them.
		if (adListener instanceof AdErrorListener) {
			((AdErrorListener) adListener).onError(new PageState(code, msg));
		} else {
			adListener.onAdFailed(msg);
		}
		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1758191878305L) System.out.println((t2 - t1) + "");
	}

	private void showSplash(FrameLayout host) {
		long t1 = System.currentTimeMillis();
		// splashAd is inherited from the parent. If loading has not produced an ad it is null, and
		// that case is reported with code 507 instead of being shown.
		if (splashAd != null) {
			try {
				splashAd.showSplashView(host);
			} catch (Exception e) {
				// Any exception from showSplashView is turned into a -500 report carrying the
				// exception message, which may be null.
				reportError(-500, e.getMessage());
			}
		} else {
			reportError(507, StringDecoder.decode(""));
		}
		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1758191878305L) System.out.println((t2 - t1) + "");
	}

	private void logAndFail(String err) {
		long t1 = System.currentTimeMillis();
		// Skips the work when a close has already been handled. handleSplashClose is given a null
		// ad and type -1, and its own compareAndSet still guards against a close that races in
		// between.
		if (!splashShown.get()) {
			AppLogger.info(logTag, StringDecoder.decode("") + err);
			handleSplashClose(null, -1);
		}
		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1758191878305L) System.out.println((t2 - t1) + "");
	}

	@Override
	public void load() {
		long t1 = System.currentTimeMillis();
		super.load();
		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1758191878305L) System.out.println((t2 - t1) + "");
	}

	@Override
	public void showAd(Activity activity) {
		long t1 = System.currentTimeMillis();
		// The slot id is captured before openInternal so that the callbacks and a later
		// handleSplashClose use this ad's code id. Resetting the flag lets a reused instance run
		// its close handling again.
		slotId = getCodeId();
		splashShown.set(false);

		com.talratra.guang.adsource.csjsource.CSJContainerActivity.openInternal(activity, slotId, this::showSplash, this::logAndFail, false, false);
		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1758191878305L) System.out.println((t2 - t1) + "");
	}

	@Override
	public AdSourceType getAdSourceType() {
		long t1 = System.currentTimeMillis();
		AdSourceType type = AdSourceType.FULL_VIDEO;
		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1758191878305L) System.out.println((t2 - t1) + "");
		return type;
	}

}
