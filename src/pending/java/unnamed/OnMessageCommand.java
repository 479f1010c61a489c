/*
 * Command that passes 3 to its base and carries one CommandMessage, stored in a MessageBundle
 * under the key "msg_v1". readFields rebuilds the message from that string and stamps it with this
 * command's version; writeFields stores the message's serialized form after the base fields.
 */
package unnamed;

import android.text.TextUtils;

public final class OnMessageCommand extends BaseCommand {
    public CommandMessage message;

    public OnMessageCommand() {
        super(3);
    }

    public final String getMessageText() {
        return message == null ? null : message.serialize();
    }

    public final CommandMessage getMessage() {
        return message;
    }

    @Override
    public final void readFields(MessageBundle messageBundle) {
        super.readFields(messageBundle);
        String text = messageBundle.getString("msg_v1");
        // A missing or empty string leaves message as it was, null on a fresh command, and
        // getMessageText then returns null.
        if (!TextUtils.isEmpty(text)) {
            message = new CommandMessage(text);
            message.setVersion(this.getVersion());
        }
    }

    @Override
    public final void writeFields(MessageBundle messageBundle) {
        super.writeFields(messageBundle);
        // message must be set before writing; a command whose message was never read or assigned
        // throws NullPointerException here.
        messageBundle.putString("msg_v1", message.serialize());
    }

    @Override
    public final String toString() {
        return "OnMessageCommand";
    }
}
