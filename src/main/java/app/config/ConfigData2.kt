package app.config

/** The project configuration under the second name its readers import (app.common.util, discover, curation, ads). */
typealias ConfigData2 = ConfigData
