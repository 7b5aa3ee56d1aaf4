/*
 * Inflates the home activity layout and wraps it in an ActHomeBinding, exposed as one shared
 * function-reference instance that takes a LayoutInflater. apply inflates act_home without a
 * parent, then looks up the bottom navigation and then the view pager, and throws naming the first
 * ID that is not found.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.ActHomeBinding;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HomeBindingFactory extends FunctionReferenceImpl implements Transformer {
   /**
    * Arity 1 and the inflate signature describe the single LayoutInflater argument and the binding
    * result.
    */
   public static final HomeBindingFactory bindingInflater = new HomeBindingFactory(1, ActHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActHomeBinding;", 0);

   @Override
   public final Object apply(Object o) {
      LayoutInflater inflater = (LayoutInflater)o;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      View view = inflater.inflate(R.layout.act_home, null, false);
      // missingId is moved forward before each lookup, so the thrown message names the view that
      // was actually missing.
      int missingId = R.id.bottom_nav;
      BottomNavigationView navigationView = (BottomNavigationView)ViewBindings.findChildViewById(view, R.id.bottom_nav);
      if(navigationView != null) {
         missingId = R.id.view_pager;
         ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.view_pager);
         if(pager != null) {
            // The root is cast to LinearLayout, so act_home must have one at its top.
            return new ActHomeBinding((LinearLayout)view, navigationView, pager);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public HomeBindingFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
