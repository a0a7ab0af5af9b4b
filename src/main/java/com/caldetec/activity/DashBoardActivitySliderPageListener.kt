/*
 * Forwards a page-scroll callback (position, offset) to the dashboard's indicator: id 0 goes
 * through the activity's static handler, and any other id goes through the captured object's
 * this$0.
 */
package com.caldetec.activity

class DashBoardActivitySliderPageListener(val target: Any?, val classId: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (classId) {
            0 -> DashBoardActivity.onIndicatorPageScrolled((target as DashBoardActivity), (p0 as Int?), (p1 as Float?))
            else -> {
                    val subscriber = target as `DashBoardActivity$33`
                    // These casts are non-null, unlike id 0's Int? and Float?, so a null position
                    // or offset throws here.
                    val integer = p0 as Int
                    val f = p1 as Float
                    subscriber.`this$0`.indicator.onPageScrolled(integer, f)
                    null
            }
        }
    }
}
