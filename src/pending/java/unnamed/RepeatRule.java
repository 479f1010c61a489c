package unnamed;

/**
 * Rule repeating other rules.
 * 
 */
public class RepeatRule extends RuleWrapper {
    private int count;
    
    public RepeatRule(Listener4 rule, int count) {
        super(rule);

        if (count < 0)
            throw new IllegalArgumentException("Repetition count must be >= 0");
        
        this.count = count;
    }

    @Override
    public void evaluate(Callback4 context) {
        for (int i = 0; i < count; i++) {
            if (context.isDone())
                return;
            
            super.evaluate(context);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "(repeated)";
    }
    
    @Override
    public int getWeight() {
        return super.getWeight() * count;
    }
}
