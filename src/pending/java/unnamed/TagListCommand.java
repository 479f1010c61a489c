package unnamed;

import java.util.ArrayList;

public final class TagListCommand extends BaseCommand {
    private ArrayList<String> tags;

    public TagListCommand() {
        super(8);
    }

    public final ArrayList<String> getTags() {
        return this.tags;
    }

    @Override
    public final void readFields(MessageBundle bundle) {
        super.readFields(bundle);
        this.tags = bundle.readStringList("tags_list");
    }

    @Override
    public final void writeFields(MessageBundle bundle) {
        super.writeFields(bundle);
        bundle.putStringList("tags_list", this.tags);
    }

    @Override
    public final String toString() {
        return "OnListTagCommand";
    }
}
