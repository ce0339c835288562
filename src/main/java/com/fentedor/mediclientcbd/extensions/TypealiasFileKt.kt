package com.fentedor.mediclientcbd.extensions
