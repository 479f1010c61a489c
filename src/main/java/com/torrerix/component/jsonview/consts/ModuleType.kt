package com.torrerix.component.jsonview.consts

/** Widget modules that register their own widgets with WidgetRegistry: each value names a WidgetInitializer class. */
enum class ModuleType(val value: String)
