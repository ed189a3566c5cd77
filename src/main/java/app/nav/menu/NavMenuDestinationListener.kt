/*
 * Keeps a host menu's checked item in step with navigation. Each destination change looks up the
 * host through a weak reference. If the host is gone, the listener removes itself from the
 * controller's p collection; otherwise it checks every menu item for which c_2.t accepts the item
 * id and destination.
 */
package app.nav.menu

import android.view.Menu
import android.view.MenuItem
import androidx.navigation.d_2
import androidx.navigation.m_2
import androidx.navigation.s_2
import androidx.navigation.w_2
import com.bumptech.glide.c_2
import app.ui.animation2.k_2
import java.lang.ref.WeakReference

class NavMenuDestinationListener(hostRef: WeakReference<k_2>, controller: w_2) :
    m_2 {
    val hostRef: WeakReference<k_2>
    val controller: w_2

    init {
        this.hostRef = hostRef
        this.controller = controller
    }

    override fun a(destination: s_2, controller: w_2) {
        val host: k_2? = hostRef.get()
        if (host == null) {
            this.controller.p.remove(this)
            return
        }
        // d_2 destinations return early, so the previously checked item stays checked.
        if (destination is d_2) {
            return
        }
        val menu: Menu = host.getMenu()
        for (i in 0 until menu.size()) {
            val item: MenuItem = menu.getItem(i)
            if (c_2.t(item.getItemId(), destination)) {
                item.setChecked(true)
            }
        }
    }
}
