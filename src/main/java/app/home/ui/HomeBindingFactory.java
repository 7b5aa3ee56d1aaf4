package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.databinding.HomeBinding;
import app.functional.Transformer;
import app.runtime.Checks;
import app.runtime.FunctionReferenceBase;

/**
 * This is a function reference to HomeBinding.inflate taking one LayoutInflater.
 */
public final class HomeBindingFactory extends FunctionReferenceBase implements Transformer {
   public static final HomeBindingFactory bindingInflater = new HomeBindingFactory(1, HomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/tellevan/terminal/databinding/ActHomeBinding;", 0);

   @Override
   public final Object apply(Object o) {
      LayoutInflater inflater = (LayoutInflater)o;
      Checks.checkNotNullParameter(inflater, "p0");
      // The layout is inflated without a parent. Its root must be a LinearLayout holding the
      // navigation bar and the pager.
      View view = inflater.inflate(2131492894, null, false);
      // missingId tracks the next lookup, so the exception names the first absent child.
      int missingId = 2131296627;
      BottomNavigationView navigationView = (BottomNavigationView)b3.m_2.w(2131296627, view);
      if(navigationView != null) {
         missingId = 2131296905;
         ViewPager2 pager = (ViewPager2)b3.m_2.w(2131296905, view);
         if(pager != null) {
            return new HomeBinding((LinearLayout)view, navigationView, pager);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public HomeBindingFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
