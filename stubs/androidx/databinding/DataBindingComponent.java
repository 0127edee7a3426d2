// Stands in for the data-binding runtime's DataBindingComponent (androidx.databinding), which no registry here serves.
package androidx.databinding;

public interface DataBindingComponent {
}
