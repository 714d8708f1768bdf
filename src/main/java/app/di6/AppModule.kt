package app.di6

import qz.b_2

val appModule = b_2.b {
}
