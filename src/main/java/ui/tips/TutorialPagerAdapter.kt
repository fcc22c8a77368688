package ui.tips

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Page order follows this array. Each call makes a new instance for its position.
     */
    private val fragments = arrayOf(
        ::FirstTutorialFragment,
        ::SecondTutorialFragment,
        ::ThirdTutorialFragment,
    )

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]()
}
