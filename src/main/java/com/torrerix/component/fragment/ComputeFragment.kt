/*
 * Declares an empty Fragment that adds no view or behavior.
 */
package com.torrerix.component.fragment

import androidx.fragment.app.Fragment

class ComputeFragment : Fragment()
