package com.pelmelin.cdm.app.ui.activities
