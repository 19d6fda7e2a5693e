/*
 * Shows WorkspaceActivity values in a searchable text picker dialog built on TextItemPickerDialog.
 * Callers pass a Configuration holding the items, the current selection and a callback for the
 * chosen item. As the user types, the dialog narrows the list by matching the search text against
 * each item's title. Each item takes its display label from its activity.
 */
package com.obvolin.obvolin.ui.workspace.create

import com.obvolin.obvolin.core.dialog.picker.TextItemPickerDialog
import com.obvolin.obvolin.type.WorkspaceActivity

class WorkspaceTypeChooserDialog : TextItemPickerDialog<WorkspaceTypeChooserDialog.WorkspaceTypeItem> {

    constructor(configuration: Configuration) : super(configuration)

    /**
     * Leaves configuration unset, so getFilteredItems returns an empty list.
     */
    @Suppress("unused")
    constructor()

    /**
     * Case-insensitive substring match on the title, so "real" matches "Real Estate". An empty
     * search string matches every item.
     */
    override fun getFilteredItems(searchString: String) = configuration?.items
        ?.filter {
            it.title.contains(searchString, true)
        } ?: emptyList()

    data class Configuration(
        override val items: List<WorkspaceTypeItem>,
        override val selectedItem: WorkspaceTypeItem?,
        override val onItemSelected: (item: WorkspaceTypeItem) -> Unit,
        override val title: String?,
        override val showDim: Boolean,
        override val showSearch: Boolean = true,
    ) : TextItemPickerDialog.Configuration<WorkspaceTypeItem>()

    data class WorkspaceTypeItem(
        val activity: WorkspaceActivity
    ) : TextType() {
        // A when used as a value must cover every case, so adding a WorkspaceActivity value
        // requires a label here or the code will not compile.
        override val title = when (activity) {
            WorkspaceActivity.AgricultureFarming -> "Agriculture & Farming"
            WorkspaceActivity.AutoVehicles -> "Auto & Vehicles"
            WorkspaceActivity.BankingFinancialServices -> "Banking & Financial Services"
            WorkspaceActivity.Beauty -> "Beauty"
            WorkspaceActivity.BusinessServices -> "Business services"
            WorkspaceActivity.ConstructionArchitecture -> "Construction & Architecture"
            WorkspaceActivity.ConsultingLegal -> "Consulting & Legal"
            WorkspaceActivity.EcommerceRetail -> "Ecommerce & Retail"
            WorkspaceActivity.Education -> "Education"
            WorkspaceActivity.Government -> "Government"
            WorkspaceActivity.ITDevelopment -> "IT & Development"
            WorkspaceActivity.Manufacturing -> "Manufacturing"
            WorkspaceActivity.MarketingAdvertising -> "Marketing & Advertising"
            WorkspaceActivity.MedicineHealthcare -> "Medicine & Healthcare"
            WorkspaceActivity.MusicEntertainment -> "Music & Entertainment"
            WorkspaceActivity.Nonprofit -> "Nonprofit"
            WorkspaceActivity.PetsAnimals -> "Pets & Animals"
            WorkspaceActivity.PhotoVideoProduction -> "Photo & Video production"
            WorkspaceActivity.RealEstate -> "Real Estate"
            WorkspaceActivity.ScienceTechnology -> "Science & Technology"
            WorkspaceActivity.Sports -> "Sports"
            WorkspaceActivity.Telecommunication -> "Telecommunication"
            WorkspaceActivity.TransportLogistics -> "Transport & Logistics"
            WorkspaceActivity.TravelEvents -> "Travel & Events"
            // UNKNOWN__ shares the "Other" label, so an unrecognised activity is still shown with
            // a readable title.
            WorkspaceActivity.Other, WorkspaceActivity.UNKNOWN__ -> "Other"
        }
        // Every item in this picker can be selected.
        override val selectable = true
    }
}
