@file:JvmName("ScheduleMeetingActivityKt")

package com.obvolin.obvolin.ui.workspace.meeting

// Forwards every page message event name to the "Android" JS bridge
val js: String = "\n        function isCalendlyEvent(e) {\n          return e.data.event &&\n                 e.data.event.indexOf('calendly') === 0;\n        };\n         \n        window.addEventListener(\n          'message',\n          function(e) {\n              Android.logData(e.data.event);\n          }\n        );\n        "
