package page.core.base.ui.model

/** The page that a `PageStateFlags` holds. */
class Page
