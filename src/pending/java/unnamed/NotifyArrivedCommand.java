/*
 * A PushCommand, built with super(4), that carries a NotificationState and its JSON form under the
 * bundle key "notification_v1". readFrom restores the base fields, then decodes the JSON and
 * copies the base content into the decoded notification. writeTo re-encodes from the object on
 * every call.
 */
package unnamed;

import android.text.TextUtils;

public final class NotifyArrivedCommand extends PushCommand {
   private String notificationJson;
   public NotificationState notification;

   public final NotificationState getNotification() {
      return this.notification;
   }

   public final String getNotificationJson() {
      String json = this.notificationJson;
      if(TextUtils.isEmpty(json)) {
         // With no stored JSON, the notification is encoded on each call without caching; a null
         // notification gives null.
         json = (this.notification == null) ? null : NotificationCodec.encode(this.notification);
      }

      return json;
   }

   @Override
   public final void readFrom(CommandBundle bundle) {
      super.readFrom(bundle);
      this.notificationJson = bundle.getString("notification_v1");
      // An empty or missing value leaves any notification already set unchanged.
      if(!TextUtils.isEmpty(this.notificationJson)) {
         this.notification = NotificationCodec.decode(this.notificationJson);
         if(this.notification != null) {
            // Runs after super.readFrom, so getContent returns the content just read from the
            // bundle.
            this.notification.setContent(this.getContent());
         }
      }
   }

   @Override
   public final void writeTo(CommandBundle bundle) {
      super.writeTo(bundle);
      // The stored JSON is rebuilt from notification here, replacing any JSON read earlier.
      this.notificationJson = NotificationCodec.encode(this.notification);
      bundle.putString("notification_v1", this.notificationJson);
   }

   @Override
   public final String toString() {
      return "OnNotifyArrivedCommand";
   }

   public NotifyArrivedCommand() {
      super(4);
   }
}
