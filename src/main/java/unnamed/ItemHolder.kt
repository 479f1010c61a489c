package unnamed

/** What an `AuditTabHandler` makes of a tab's info. */
class ItemHolder
