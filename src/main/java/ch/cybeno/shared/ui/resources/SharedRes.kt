package ch.cybeno.shared.ui.resources
