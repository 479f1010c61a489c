/*
 * Provides a process-wide reporter holding an application context and a StatUploader. uploadEvent
 * passes events to the uploader's cache. fetchData sends a request carrying the given key and
 * posts its progress to the default EventBus as EventMessage3 codes 1, 2 and 3.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

	private static volatile EventReporter3 instance;
	private Context context;
	private StatUploader requester;

	public static final String TAG = StringDecoder
			.decode("");

	/**
	 * Uses double-checked locking on the class with a volatile field, so only the first caller's
	 * context is used and later contexts are ignored. Any throwable raised while building the
	 * instance is rethrown.
	 */
	public static EventReporter3 getInstance(Context context) {
		long startTs = System.currentTimeMillis();
		if (instance == null) {
			synchronized (EventReporter3.class) {
				try {
					if (instance == null) {
						instance = new EventReporter3(context);
					}
				} catch (Throwable e) {
					long costMS = System.currentTimeMillis() - startTs;
					if (costMS > 1758191877537L) {
						System.out.println(costMS + "");
					}
					throw e;
				}
			}
		}
		long endTs = System.currentTimeMillis();
		long costMS = endTs - startTs;
		if (costMS > 1758191877537L) {
			System.out.println(costMS + "");
		}
		return instance;
	}

	private EventReporter3(Context context) {
		// The application context outlives any activity passed in. The uploader, however, receives
		// the context exactly as passed.
		this.context = context.getApplicationContext();
		this.requester = new StatUploader(context);
	}

	public void uploadEvent(String type, JSONObject params) {
		long startTs = System.currentTimeMillis();
		// Events are only cached here; when they are sent is up to StatUploader.
		this.requester.cacheStat(type, params);
		long endTs = System.currentTimeMillis();
		long costMS = endTs - startTs;
		if (costMS > 1758191877538L) {
			System.out.println(costMS + "");
		}
	}

	public void fetchData(String apiKey) {
		long startTs = System.currentTimeMillis();
		//开始请求
		EventBus.getDefault().post(new EventMessage3(1));

		// Code 1 is already posted before this point. If building the JSON throws, neither code 2
		// nor code 3 follows it.
		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put(StringDecoder.decode(""), apiKey);
			//请求回调
			Response2.SuccessListener successListener = new Response2.SuccessListener() {
				public void handleResponse(JSONObject response) {
					long startTs = System.currentTimeMillis();
					//收到响应
					EventBus.getDefault().post(new EventMessage3(2));
					long endTs = System.currentTimeMillis();
					long costMS = endTs - startTs;
					if (costMS > 1758191877537L) {
						System.out.println(costMS + "");
					}
				}

				@Override
				public void onResponse(Object response) {
					long startTs = System.currentTimeMillis();
					// The response is cast to JSONObject, so any other response type fails with
					// ClassCastException.
					handleResponse((JSONObject) response);
					long endTs = System.currentTimeMillis();
					long costMS = endTs - startTs;
					if (costMS > 1758191877537L) {
						System.out.println(costMS + "");
					}
				}
			};
			//请求网络异常时回调
			Response2.ErrorListener errorListener = new Response2.ErrorListener() {
				@Override
				public void onError(VolleyError error) {
					long startTs = System.currentTimeMillis();
					//请求失败
					EventBus.getDefault().post(new EventMessage3(3));
					long endTs = System.currentTimeMillis();
					long costMS = endTs - startTs;
					if (costMS > 1758191877537L) {
						System.out.println(costMS + "");
					}
				}
			};
			//发起网络请求
			this.requester.postData(jsonObject, successListener, errorListener);

		} catch (JSONException e) {
			// Logged under TAG through AppLogger as well as printed to standard error.
			AppLogger.logThrowable(TAG, e);
			e.printStackTrace();
		}

		long endTs = System.currentTimeMillis();
		long costMS = endTs - startTs;
		if (costMS > 1758191877538L) {
			System.out.println(costMS + "");
		}
	}


}
