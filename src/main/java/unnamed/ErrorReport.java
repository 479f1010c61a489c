/*
 * Holds one mutable report as a flat set of status, timing, text and tracking fields, with a few
 * methods that derive values from them. Most accessors in the first block copy the field through a
 * local variable and wrap the read or write in a wall-clock check that prints the elapsed
 * milliseconds only when they exceed a fixed constant; the later tracking fields use bare
 * accessors. classifyStatus stores a code and picks a category constant through setCategory.
 * getRemainingTime, getDuration and getDelay subtract stored times, so their results depend on
 * which setters ran before them and fall back to defaults when nothing was set.
 */
package unnamed;

import java.util.UUID;

public class ErrorReport{

	/**
	 * Sentinel code checked by formatCode; it is rendered with String.valueOf, so the output is
	 * "-1", the same text any other path would give for -1.
	 */
	public static final int NOT_SET = -1;

	/**
	 * Leaves every field at its Java default: numbers 0, booleans false, references null. So
	 * expiry and firstRequestTime start null, and getRemainingTime and getDelay take their
	 * fallback branches until those setters run.
	 */
	public ErrorReport(){}

	/**
	 * Same value, 2, as LEVEL_2_ALT. classifyStatus assigns only LEVEL_2_ALT, so a category read
	 * back as 2 matches both constants.
	 */
	public static final int LEVEL_2 = 2;
	private static final int LEVEL_4_FALLBACK = 4;
		/**
		 * LEVEL_4 and LEVEL_4_SERVER both resolve to 4. classifyStatus uses LEVEL_4_SERVER for
		 * every code that matches no other branch.
		 */
		public static final int LEVEL_4 = LEVEL_4_FALLBACK;
	public  static final int LEVEL_4_SERVER = LEVEL_4_FALLBACK;
	private static final int LEVEL_1_MINOR = 1;
	/**
	 * Category 1, assigned by classifyStatus for codes 501 to 504, 506 and 507.
	 */
	public static final int LEVEL_1 = LEVEL_1_MINOR;

	/**
	 * Sentinel tested first in formatCode, before NOT_SET, so -2 never reaches the generic
	 * String.valueOf path.
	 */
	public static final int EMPTY_CODE = -2;

	private static final int LEVEL_2_MINOR = 2;
	private static final int LEVEL_3_MINOR = 3;
	public static final int LEVEL_2_ALT = LEVEL_2_MINOR;
	/**
	 * Category 3, assigned by classifyStatus for any code of 1000 or more.
	 */
	public static final int LEVEL_3 = LEVEL_3_MINOR;

	/**
	 * Set directly by setStatusCode or as the first step of classifyStatus, which keeps it equal
	 * to the last classified code.
	 */
	private int statusCode;
	private int level;
	private int count;
	private int sequence;
	private String title;

	private double ratio;
	private String message;
	private String detail;
	/**
	 * Reference time subtracted by both getRemainingTime and getDuration. Left at 0, those methods
	 * return the raw expiry or deadline value.
	 */
	private long baseTime;
	private boolean enabled;
	private String tag;
	private int category;
	private String label;
	private int flags;
	private String summary;
	private String body;
	private String header;

	private String reason;
	private String path;
	private int weight;
	private double score;
	/**
	 * Boxed so it can hold three states: null when never set, true or false. getVerified returns
	 * it as is, including null.
	 */
	private Boolean verified;

	private int offset;
	private String description;
	private long timestamp;
	private String contentType;
	private String token;
	private String source;
	private double rate;
	/**
	 * Minuend in getDuration; it has no sentinel of its own and defaults to 0.
	 */
	private long deadline;
	/**
	 * Boxed so null can mean no expiry. getRemainingTime checks for null before unboxing and
	 * returns -1 in that case.
	 */
	private Long expiry;
	private int attempt;
	private boolean cacheable;
	private String note;
	private int port;

	/**
	 * Timed setter: takes a start time, assigns the field, computes elapsed milliseconds and
	 * prints them only if they exceed the constant. Every timed accessor in this block follows the
	 * same steps, and only the stored field differs.
	 */
	public void setPath(String value){
		long startTime = System.currentTimeMillis();
		path = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setPort(int value){
		long startTime = System.currentTimeMillis();
		port = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setTimestamp(long value){
		long startTime = System.currentTimeMillis();
		timestamp = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setCacheable(boolean value){
		long startTime = System.currentTimeMillis();
		cacheable = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	/**
	 * The field is copied into result before the timing check, so the value returned is the one
	 * read at the start even if another thread writes body meanwhile.
	 */
	public String getBody(){
		long startTime = System.currentTimeMillis();
		String result = body;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setHeader(String value){
		long startTime = System.currentTimeMillis();
		header = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setMessage(String value){
		long startTime = System.currentTimeMillis();
		message = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public double getRate(){
		long startTime = System.currentTimeMillis();
		double result = rate;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setToken(String value){
		long startTime = System.currentTimeMillis();
		token = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setBaseTime(long value){
		long startTime = System.currentTimeMillis();
		baseTime = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public String getHeader(){
		long startTime = System.currentTimeMillis();
		String result = header;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public String getTag(){
		long startTime = System.currentTimeMillis();
		String result = tag;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setTitle(String value){
		long startTime = System.currentTimeMillis();
		title = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public String getToken(){
		long startTime = System.currentTimeMillis();
		String result = token;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public int getCategory(){
		long startTime = System.currentTimeMillis();
		int result = category;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setOffset(int value){
		long startTime = System.currentTimeMillis();
		offset = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	/**
	 * Returns false until setEnabled(true) is called, because the field keeps its primitive
	 * default.
	 */
	public boolean isEnabled(){
		long startTime = System.currentTimeMillis();
		boolean result = enabled;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setSource(String value){
		long startTime = System.currentTimeMillis();
		source = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public String getSource(){
		long startTime = System.currentTimeMillis();
		String result = source;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setCategory(int value){
		long startTime = System.currentTimeMillis();
		category = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public String getReason(){
		long startTime = System.currentTimeMillis();
		String result = reason;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public long getBaseTime(){
		long startTime = System.currentTimeMillis();
		long result = baseTime;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public int getCount(){
		long startTime = System.currentTimeMillis();
		int result = count;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setAttempt(int value){
		long startTime = System.currentTimeMillis();
		attempt = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public int getPort(){
		long startTime = System.currentTimeMillis();
		int result = port;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public String getLabel(){
		long startTime = System.currentTimeMillis();
		String result = label;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setContentType(String value){
		long startTime = System.currentTimeMillis();
		contentType = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public int getSequence(){
		long startTime = System.currentTimeMillis();
		int result = sequence;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	/**
	 * Accepts null, which puts verified back into its unset state.
	 */
	public void setVerified(Boolean value){
		long startTime = System.currentTimeMillis();
		verified = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public int getLevel(){
		long startTime = System.currentTimeMillis();
		int result = level;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setDescription(String value){
		long startTime = System.currentTimeMillis();
		description = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	/**
	 * Turns a code into text. EMPTY_CODE is handed to StringDecoder.decode, and every other value,
	 * NOT_SET included, becomes its decimal string. Each branch runs the same elapsed-time check
	 * before returning.
	 */
	public String formatCode(int code){
		long startTime = System.currentTimeMillis();
		// Must come before the generic path, or -2 would be rendered as "-2" instead of going to
		// StringDecoder.
		if (code == EMPTY_CODE) {
			String result = StringDecoder.decode("");
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1758191877876L) {
				System.out.println(duration + "");
			}
			return result;
		}
		// For example, formatCode(-1) returns "-1". The text is the same as the generic branch
		// would give, and only the branch taken differs.
		if (code == NOT_SET) {
			String result = String.valueOf(NOT_SET);
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1758191877876L) {
				System.out.println(duration + "");
			}
			return result;
		}
		// Any other code, e.g. 503, returns "503"; negative values other than -1 and -2 come out
		// with a sign, such as "-7".
		String result = String.valueOf(code);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877876L) {
			System.out.println(duration + "");
		}
		return result;
	}

	/**
	 * Gives expiry minus baseTime, or -1 when no expiry is set. For example, expiry 5000 and
	 * baseTime 2000 give 3000. An expiry earlier than baseTime gives a negative result.
	 */
	public long getRemainingTime(){
		long startTime = System.currentTimeMillis();
		if (expiry != null){
			// expiry is unboxed here, which is why the null check above has to come first; a null
			// would throw NullPointerException at this subtraction.
			long result = expiry - baseTime;
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1758191877876L) {
				System.out.println(duration + "");
			}
			return result;
		}
		long result = -1L;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877876L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public String getPath(){
		long startTime = System.currentTimeMillis();
		String result = path;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setWeight(int value){
		long startTime = System.currentTimeMillis();
		weight = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public int getStatusCode(){
		long startTime = System.currentTimeMillis();
		int result = statusCode;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setRate(double value){
		long startTime = System.currentTimeMillis();
		rate = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	// Stores the code and groups it into one of four categories.
	public void classifyStatus(int code){
		// Only one timing start is taken for the whole method. The setStatusCode and setCategory
		// calls run their own checks inside it.
		long startTime = System.currentTimeMillis();
		// The code is stored before classification, so getStatusCode returns it whichever category
		// branch follows.
		setStatusCode(code);

		// Exact matches only. For example, 503 gives category 1, but 508 matches neither list and
		// falls through to category 4.
		if (code == 503 || code == 501 || code == 502 || code== 504 || code == 507 || code == 506){
			setCategory(LEVEL_1);
		} else if (code == 500 || code == 509 || code == 505){
			// 500, 505 and 509 give category 2. No code matches both this list and the one above,
			// so their order does not change any result.
			setCategory(LEVEL_2_ALT);
		} else if(code >= 1000){
			// Every listed 5xx code is below 1000, so this range test cannot shadow them. For
			// example, 1204 gives category 3.
			setCategory(LEVEL_3);
		} else{
			// Catch-all for everything else, such as 200, 404, 508, 999, 0 and negative codes
			// including the NOT_SET and EMPTY_CODE sentinels; all of them give 4.
			setCategory(LEVEL_4_SERVER);
		}
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setLevel(int value){
		long startTime = System.currentTimeMillis();
		level = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setTag(String value){
		long startTime = System.currentTimeMillis();
		tag = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public double getRatio(){
		long startTime = System.currentTimeMillis();
		double result = ratio;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	/**
	 * Passing null clears the expiry, so getRemainingTime goes back to returning -1.
	 */
	public void setExpiry(Long value){
		long startTime = System.currentTimeMillis();
		expiry = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setDeadline(long value){
		long startTime = System.currentTimeMillis();
		deadline = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setLabel(String value){
		long startTime = System.currentTimeMillis();
		label = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public boolean isCacheable(){
		long startTime = System.currentTimeMillis();
		boolean result = cacheable;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public String getNote(){
		long startTime = System.currentTimeMillis();
		String result = note;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setFlags(int value){
		long startTime = System.currentTimeMillis();
		flags = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	/**
	 * Gives deadline minus baseTime with no sentinel check. For example, 9000 and 4000 give 5000,
	 * and unset fields give 0. Values near the long limits wrap around under Java overflow rules.
	 */
	public long getDuration(){
		long startTime = System.currentTimeMillis();
		long result = deadline - baseTime;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877876L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setScore(double value){
		long startTime = System.currentTimeMillis();
		score = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setDetail(String value){
		long startTime = System.currentTimeMillis();
		detail = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	/**
	 * May return null when setVerified was never called or was given null; a caller that unboxes
	 * it to boolean would then throw NullPointerException.
	 */
	public Boolean getVerified(){
		long startTime = System.currentTimeMillis();
		Boolean result = verified;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public long getTimestamp(){
		long startTime = System.currentTimeMillis();
		long result = timestamp;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public int getWeight(){
		long startTime = System.currentTimeMillis();
		int result = weight;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public String getDetail(){
		long startTime = System.currentTimeMillis();
		String result = detail;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public String getContentType(){
		long startTime = System.currentTimeMillis();
		String result = contentType;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public String getMessage(){
		long startTime = System.currentTimeMillis();
		String result = message;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public double getScore(){
		long startTime = System.currentTimeMillis();
		double result = score;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public long getDeadline(){
		long startTime = System.currentTimeMillis();
		long result = deadline;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setStatusCode(int value){
		long startTime = System.currentTimeMillis();
		statusCode = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	/**
	 * Returns null when no expiry is set, which is the same case in which getRemainingTime returns
	 * -1.
	 */
	public Long getExpiry(){
		long startTime = System.currentTimeMillis();
		Long result = expiry;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setSummary(String value){
		long startTime = System.currentTimeMillis();
		summary = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public String getTitle(){
		long startTime = System.currentTimeMillis();
		String result = title;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public int getAttempt(){
		long startTime = System.currentTimeMillis();
		int result = attempt;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public int getOffset(){
		long startTime = System.currentTimeMillis();
		int result = offset;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public int getFlags(){
		long startTime = System.currentTimeMillis();
		int result = flags;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setSequence(int value){
		long startTime = System.currentTimeMillis();
		sequence = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public String getDescription(){
		long startTime = System.currentTimeMillis();
		String result = description;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	public void setNote(String value){
		long startTime = System.currentTimeMillis();
		note = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setReason(String value){
		long startTime = System.currentTimeMillis();
		reason = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setBody(String value){
		long startTime = System.currentTimeMillis();
		body = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setCount(int value){
		long startTime = System.currentTimeMillis();
		count = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setEnabled(boolean value){
		long startTime = System.currentTimeMillis();
		enabled = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public void setRatio(double value){
		long startTime = System.currentTimeMillis();
		ratio = value;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
	}

	public String getSummary(){
		long startTime = System.currentTimeMillis();
		String result = summary;
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1758191877877L) {
			System.out.println(duration + "");
		}
		return result;
	}

	/**
	 * The tracking fields from here on have plain accessors with no timing check, and several of
	 * them are written but never read by a method of this class.
	 */
	private String viewId;
	private String viewName;
	private int viewType;
	private String viewTypeName;
	private String vsactId;
	private String vsactName;
	private String sgactId;
	private String sgactName;
	private String crowdId;
	private int priority;
	private String cacheKey;
	private String preloadKey;
	private long preloadTime;
	private String actStgId;
	private int actStgType;
	private int dispatchResult;
	private int sourceType;
	private double sdkId;
	private double sdkVersion;
	private boolean cacheHit;
	private boolean cacheReused;
	private int errorCode;
	private int resultCode;
	private int responseCode;
	private int requestResult;
	private int loadStatus;
	private long requestTime;
	private Long firstRequestTime;
	private String traceId;
	private double hitValue;
	private String hitId;
	private String layerType;

	/**
	 * Stores into viewId; the setter name differs from the field name, as it does for several
	 * setters below.
	 */
	public void setFnViewId(String value){
		viewId = value;
	}

	public void setViewName(String value){
		viewName = value;
	}

	public void setViewType(int value){
		viewType = value;
	}

	public void setViewTypeName(String value){
		viewTypeName = value;
	}

	public void setFnVsactId(String value){
		vsactId = value;
	}

	public void setFnVsactName(String value){
		vsactName = value;
	}

	public void setFnSgactId(String value){
		sgactId = value;
	}

	public void setFnSgactName(String value){
		sgactName = value;
	}

	public void setCrowdId(String value){
		crowdId = value;
	}

	public void setFnPriority(int value){
		priority = value;
	}

	public void setCacheKey(String value){
		cacheKey = value;
	}

	public String getCacheKey(){
		return cacheKey;
	}

	public void setPreloadKey(String value){
		preloadKey = value;
	}

	/**
	 * Returns the value given to setPreloadKey, because this getter and that setter share the
	 * preloadKey field.
	 */
	public String getRequestKey(){
		return preloadKey;
	}

	public void setPreloadTime(long value){
		preloadTime = value;
	}

	/**
	 * Returns preloadTime as set by setPreloadTime. It is not the local startTime that the timed
	 * accessors use.
	 */
	public long getStartTime(){
		return preloadTime;
	}

	/**
	 * Setter despite having no set prefix; it assigns actStgId, which getActStgId returns.
	 */
	public void actStgId(String value){
		actStgId = value;
	}

	public String getActStgId(){
		return actStgId;
	}

	/**
	 * Setter for actStgType in the same bare style as actStgId above.
	 */
	public void actStgType(int value){
		actStgType = value;
	}

	public void setDispatchResult(int value){
		dispatchResult = value;
	}

	/**
	 * Returns the value stored by setDispatchResult.
	 */
	public int getRequestMode(){
		return dispatchResult;
	}

	public void setSourceType(int value){
		sourceType = value;
	}

	/**
	 * Setter for sdkId, which is stored as a double, as sdkVersion is below.
	 */
	public void sdkId(double value){
		sdkId = value;
	}

	public void sdkVersion(double value){
		sdkVersion = value;
	}

	public void setCacheHit(boolean value){
		cacheHit = value;
	}

	public void setCacheReused(boolean value){
		cacheReused = value;
	}

	public void setErrorCode(int value){
		errorCode = value;
	}

	/**
	 * Returns the value stored by setErrorCode.
	 */
	public int getReqType(){
		return errorCode;
	}

	public void setResultCode(int value){
		resultCode = value;
	}

	public void setResponseCode(int value){
		responseCode = value;
	}

	public void setRequestResult(int value){
		requestResult = value;
	}

	public void setLoadStatus(int value){
		loadStatus = value;
	}

	public int getLoadStatus(){
		return loadStatus;
	}

	public void setRequestTime(long value){
		requestTime = value;
	}

	public long getRequestTime(){
		return requestTime;
	}

	/**
	 * Null is allowed and makes getDelay return 0 until a time is set again.
	 */
	public void setFirstRequestTime(Long value){
		firstRequestTime = value;
	}

	public Long getFirstRequestTime(){
		return firstRequestTime;
	}

	public void setTraceId(String value){
		traceId = value;
	}

	public String getTraceId(){
		return traceId;
	}

	/**
	 * Returns the same field as getTraceId, so the two getters always agree.
	 */
	public String getRequestId(){
		return traceId;
	}

	public void setHitValue(double value){
		hitValue = value;
	}

	public void setHitId(String value){
		hitId = value;
	}

	public void setLayerType(String value){
		layerType = value;
	}

	// 首次请求到本次请求的间隔。
	public long getDelay(){
		// Gives requestTime minus firstRequestTime, or 0 when the first time is unset. For
		// example, first 1000 and current 1750 give 750. A requestTime earlier than the first
		// gives a negative delay, and the null check guards the unboxing.
		return firstRequestTime == null ? 0L : requestTime - firstRequestTime;
	}

	// 新的请求追踪 id。
	public String generateTraceId(){
		// Each call returns a new random UUID string of 36 characters. The value is not stored, so
		// a caller that wants it in the report must pass it to setTraceId, after which getTraceId
		// and getRequestId return it.
		return UUID.randomUUID().toString();
	}
 }
