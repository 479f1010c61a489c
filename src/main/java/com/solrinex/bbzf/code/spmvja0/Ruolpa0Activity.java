/*
 * An Android activity that sets its own layout on creation and reports each new intent to the
 * Sensors Data push tracking helper. Its other methods stand alone and share no fields. They print
 * a greeting, create Date objects, throw a wrapped failure, compare successive clock readings or
 * loop without a body. Nothing depends on the order of helper calls. Only the lifecycle methods
 * follow an order, which Android enforces: onCreate first, then any onNewIntent.
 */
package com.solrinex.bbzf.code.spmvja0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solrinex.bbzf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

/**
 * With no instance fields, every helper can be called on any instance in any order with the same
 * effect.
 */
public class Ruolpa0Activity extends Activity {

	/**
	 * args is never read, so passing null or an empty array still prints the same line.
	 */
	public static void printWelcome1(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printWelcome2(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printWelcome3(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printWelcome4(String[] args) {
		System.out.println("Hello");
	}	
	
	/**
	 * timeNow holds the first reading, and each comparison reads the clock again instead of
	 * reusing a second saved value.
	 */
	public void logClockDirection1() {
	    long timeNow = System.currentTimeMillis();
	    
	    // currentTimeMillis follows the wall clock, which can be set back. Example: timeNow is
	    // 5000 and the clock is moved back so this read gives 4990, so the "Time travelling"
	    // message prints.
	    if (System.currentTimeMillis() < timeNow) {
	      System.out.println("Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == timeNow) {
	      System.out.println("Time stood still!");
	    } else {
	      System.out.println("Ok, time still moving forward");
	    }
	  }
	
	/**
	 * This method never returns normally. Callers get a RuntimeException whose cause is a checked
	 * Exception with the message "Failed".
	 */
	public void throwFailure1() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * A new Date is returned on every call, so two calls made within the same millisecond give
	 * equal but distinct objects.
	 */
	public Date getCurrentDate1() {
		return new Date();
	}

	public void throwFailure2() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date getCurrentDate2() {
		return new Date();
	}

	public void throwFailure3() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwFailure4() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void logClockDirection2() {
	    long timeNow = System.currentTimeMillis();
	    
	    if (System.currentTimeMillis() < timeNow) {
	      System.out.println("Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == timeNow) {
	      System.out.println("Time stood still!");
	    } else {
	      System.out.println("Ok, time still moving forward");
	    }
	  }
	
	public Date getCurrentDate3() {
		return new Date();
	}

	public void throwFailure5() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwFailure6() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass must run first; if it is skipped, Android throws after onCreate returns.
		super.onCreate(savedInstanceState);
		// After this line the views of the ruolpa0 layout exist and can be found by id.
		setContentView(R.layout.bbzfxiaomi_com_solrinex_bbzf_code_spmvja0_activity_ruolpa0);
	}
	
	public void throwFailure7() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwFailure8() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDate4() {
		return new Date();
	}

	public void throwFailure9() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void logClockDirection3() {
	    long timeNow = System.currentTimeMillis();
	    
	    if (System.currentTimeMillis() < timeNow) {
	      System.out.println("Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == timeNow) {
	      System.out.println("Time stood still!");
	    } else {
	      System.out.println("Ok, time still moving forward");
	    }
	  }

	public void logClockDirection4() {
	    long timeNow = System.currentTimeMillis();
	    
	    if (System.currentTimeMillis() < timeNow) {
	      System.out.println("Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == timeNow) {
	      System.out.println("Time stood still!");
	    } else {
	      System.out.println("Ok, time still moving forward");
	    }
	  }

	public void logClockDirection5() {
	    long timeNow = System.currentTimeMillis();
	    
	    if (System.currentTimeMillis() < timeNow) {
	      System.out.println("Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == timeNow) {
	      System.out.println("Time stood still!");
	    } else {
	      System.out.println("Ok, time still moving forward");
	    }
	  }

	public Date getCurrentDate5() {
		return new Date();
	}

	public Date getCurrentDate6() {
		return new Date();
	}
	
	/**
	 * Ten empty iterations with i going from 0 to 9; no value is kept or returned.
	 */
	public void spinLoop4() {
		for (int i=0; i<10; i++) {
		
		}
	}

	public void logClockDirection6() {
	    long timeNow = System.currentTimeMillis();
	    
	    if (System.currentTimeMillis() < timeNow) {
	      System.out.println("Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == timeNow) {
	      System.out.println("Time stood still!");
	    } else {
	      System.out.println("Ok, time still moving forward");
	    }
	  }

	public void logClockDirection7() {
	    long timeNow = System.currentTimeMillis();
	    
	    if (System.currentTimeMillis() < timeNow) {
	      System.out.println("Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == timeNow) {
	      System.out.println("Time stood still!");
	    } else {
	      System.out.println("Ok, time still moving forward");
	    }
	  }

	public void logClockDirection8() {
	    long timeNow = System.currentTimeMillis();
	    
	    if (System.currentTimeMillis() < timeNow) {
	      System.out.println("Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == timeNow) {
	      System.out.println("Time stood still!");
	    } else {
	      System.out.println("Ok, time still moving forward");
	    }
	  }

	public Date getCurrentDate7() {
		return new Date();
	}

	public void spinLoop5() {
		for (int i=0; i<10; i++) {
		
		}
	}

	public Date getCurrentDate8() {
		return new Date();
	}

	public Date getCurrentDate9() {
		return new Date();
	}

	public Date getCurrentDate10() {
		return new Date();
	}

	public void spinLoop6() {
		for (int i=0; i<10; i++) {
		
		}
	}

	/**
	 * This uses the same wrap-and-rethrow pattern as the other failure helpers, so a caller must
	 * catch RuntimeException, not Exception alone, to tell it apart from other failures.
	 */
	public void throwFailure10() {
		try {
			throw new Exception( "Failed" );
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The time is taken when the Date is constructed, not when the caller reads it.
	 */
	public Date getCurrentDate11() {
		return new Date();
	}

	public Date getCurrentDate12() {
		return new Date();
	}


	public void spinLoop1() {
		for (int i=0; i<10; i++) {
		
		}
	}

	public void spinLoop2() {
		for (int i=0; i<10; i++) {
		
		}
	}

	public void spinLoop3() {
		for (int i=0; i<10; i++) {
		
		}
	}

	@SensorsDataInstrumented
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Gives the push tracking helper both this activity and the new intent, after the
		// superclass has handled it.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
